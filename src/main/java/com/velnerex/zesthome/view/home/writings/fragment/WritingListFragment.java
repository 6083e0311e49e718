/*
 * Shows one category's writings as a vertical list inside the writings tab pager. readArguments
 * takes the category that WritingsFragment.showCategories put under the "category" key. initViews
 * sets the layout manager and divider, and initData builds the item list and attaches a
 * WritingAdapter to rvWriting.
 */
package com.velnerex.zesthome.view.home.writings.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.entities.CategoryEntity;
import com.velnerex.zesthome.entities.WritingsEntity;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.home.writings.adapter.WritingAdapter;

import java.util.ArrayList;
import java.util.List;

public class WritingListFragment extends BaseFragment {

    @BindView(R.id.rv_writing)
    RecyclerView rvWriting;
    /**
     * The category parcelled under "category" by WritingsFragment.showCategories.
     */
    private CategoryEntity category;

    @Override
    protected void readArguments(Bundle bundle) {
        // A missing "category" key makes getParcelable return null, so category stays null rather
        // than throwing.
        category = bundle.getParcelable("category");
    }


    /**
     * The divider is painted in the transparent colour, so it adds nothing visible between rows.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        //设置列表项的显示样式
        rvWriting.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //为列表项增加分隔样式
        rvWriting.addItemDecoration(
                new DividerDecoration(
                        10,
                        ContextCompat.getColor(context, R.color.transparent),
                        LinearLayoutManager.VERTICAL

                )
        );

    }


    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_writing_list;
    }

    @Override
    protected void initData() {
        // Nine empty WritingsEntity objects fill the list, so the list shows nine rows whichever
        // category was passed in.
        List<WritingsEntity> writingsEntityList = new ArrayList<>();
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        writingsEntityList.add(new WritingsEntity());
        rvWriting.setAdapter(new WritingAdapter(rvWriting, writingsEntityList));
    }

}
