/*
 * Builds the writings screen: a horizontal list of recommended designers above a tab strip, where
 * each tab page is a WritingListFragment for one category. initData creates a HomePresenterImpl
 * with this fragment as its view, then asks it to load designers and then categories. The
 * WritingsView methods showDesigners and showCategories fill the designer list and build the tab
 * pages from the lists they receive.
 */
package com.velnerex.zesthome.view.home.writings.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.entities.CategoryEntity;
import com.velnerex.zesthome.entities.DesignerEntity;
import com.velnerex.zesthome.presenter.home3.HomePresenter;
import com.velnerex.zesthome.presenter.home3.HomePresenterImpl;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.home.writings.WritingsView;
import com.velnerex.zesthome.view.home.writings.adapter.DesignerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WritingsFragment extends BaseFragment implements WritingsView {

    @BindView(R.id.rv_designer)
    RecyclerView rvDesigner;

    @BindView(R.id.tablayout)
    ViewPagerSlidingTabLayout tablayout;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.vp_writing)
    ViewPager vpWriting;
    /**
     * Created in initData, so it is null before that runs.
     */
    HomePresenter presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //设置列表项的显示样式
        rvDesigner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        //为列表项增加分隔样式
        rvDesigner.addItemDecoration(
                new DividerDecoration(
                        10,
                        ContextCompat.getColor(context, R.color.transparent),
                        LinearLayoutManager.HORIZONTAL

                )
        );
    }


    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_writing;
    }

    @Override
    protected void initData() {
        // The presenter gets this fragment as its WritingsView, which is the path by which the
        // show methods receive data.
        presenter = new HomePresenterImpl(this);
        presenter.loadDesigners();
        presenter.loadCategories();

    }


    @OnClick({R.id.tv_more})
    public void onViewClicked() {
    }

    /**
     * Each call installs a new adapter, so a repeated load replaces the previous designer list
     * entirely.
     */
    @Override
    public void showDesigners(List<DesignerEntity> designerEntityList) {
        //加载数据到到作者推荐列表
        rvDesigner.setAdapter(new DesignerAdapter(rvDesigner, designerEntityList));
    }

    @Override
    public void showCategories(List<CategoryEntity> categoryEntityList) {
        //加载数据到分类tab中
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Tabs and pages are built in the same loop, so index i in each matches category i; titles
        // are "tab" plus the index, e.g. "tab0", "tab1", "tab2" for three categories, not the
        // category names.
        List<String> tabs = new ArrayList<>();
        for (int i=0;i<categoryEntityList.size();i++){
            CategoryEntity categoryEntity = categoryEntityList.get(i);
            WritingListFragment writingListFragment = new WritingListFragment();
            Bundle bundle = new Bundle();
            // Stored under "category", the key WritingListFragment.readArguments reads back.
            bundle.putParcelable("category",categoryEntity);
            writingListFragment.setArguments(bundle);
            fragments.add(writingListFragment);
            tabs.add("tab"+i);
        }
        // The child fragment manager is used because the pages live inside this fragment; the
        // title array is sized to the category count.
        tablayout.setViewPager(vpWriting,tabs.toArray(new String[categoryEntityList.size()]), getChildFragmentManager(), fragments);
        // Runs after setViewPager so the pager and tabs are attached before a tab is selected.
        tablayout.setCurrentTab(0);
    }
}
