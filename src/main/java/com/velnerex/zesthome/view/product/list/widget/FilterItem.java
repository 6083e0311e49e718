/*
 * Builds one block of the product filter panel: a title, a grid of options and a divider line,
 * inflated and bound through ButterKnife in the constructor. bindEntity takes one filter group and
 * drops entries with no products, but only when the group is the colour group. If nothing is left,
 * it hides the whole block. It then picks a grid width and adapter from the group name: six
 * columns with the colour adapter, two for the sort group and three otherwise, handing the
 * listener to the adapter unchanged.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.SiftChildEntity;
import com.velnerex.zesthome.view.product.list.adapter.ColorFilterAdapter;
import com.velnerex.zesthome.view.product.list.adapter.NormalFilterAdapter;
import com.velnerex.zesthome.view.product.list.adapter.UriListener;

import java.util.ArrayList;
import java.util.List;

public class FilterItem extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.view_line)
    View viewLine;

    public FilterItem(Context context) {
        super(context);
        initView();
    }

    /**
     * Gives the list a vertical grid with the given column count, and turns off nested scrolling
     * so the grid does not take part in nested scrolling with its parent.
     */
    private void setupFilterGrid(RecyclerView rvFilter, int spanCount) {
        rvFilter.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setOrientation(LinearLayout.VERTICAL);
        rvFilter.setLayoutManager(gridLayoutManager);
    }

    /**
     * Inflation must come before bind, since ButterKnife looks the bound fields up among the
     * inflated children; until then the fields are null.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_product_filter, this);
        ButterKnife.bind(this);
    }

    public void hideLine() {
        viewLine.setVisibility(GONE);
    }

    /**
     * A group with a null name is skipped, so the block keeps its earlier state and visibility.
     * The zero-product filter uses an exact equals on the name, while the adapter choice uses
     * contains. So a name that merely contains the colour string keeps its zero-count entries but
     * still gets the six-column colour grid.
     */
    public void bindEntity(final SiftChildEntity entity, UriListener listener) {
        if (entity.getName() == null) {
            return;
        }
        List<CategoryDetailEntity> childList = new ArrayList<>();
        for (CategoryDetailEntity siftChild : entity.getProperty()) {
            if (entity.getName().equals(ResourceUtils.getString(getContext(), R.string.product_list_sift_color))) {
                if (siftChild.getTotalProduct() > 0) {
                    childList.add(siftChild);
                }
            } else {
                childList.add(siftChild);
            }
        }
        // For example, a colour group whose entries all have totalProduct 0 ends with an empty
        // list and the block goes GONE, though an adapter is still attached below.
        setVisibility(childList.size() == 0 ? GONE : VISIBLE);
        tvTitle.setText(entity.getName());
        // The colour check comes first, so a name containing both the colour and the sort strings
        // gets the colour layout.
        if (entity.getName().contains(ResourceUtils.getString(getContext(), R.string.product_list_sift_color))) {
            setupFilterGrid(rvFilter, 6);
            ColorFilterAdapter colorAdapter = new ColorFilterAdapter(rvFilter, entity.getName(), childList, listener);
            rvFilter.setAdapter(colorAdapter);
        } else if (entity.getName().contains(ResourceUtils.getString(getContext(), R.string.product_list_sift_sort))) {
            setupFilterGrid(rvFilter, 2);
            NormalFilterAdapter normalAdapter = new NormalFilterAdapter(rvFilter, entity.getName(), childList, listener);
            rvFilter.setAdapter(normalAdapter);

        } else {
            setupFilterGrid(rvFilter, 3);
            NormalFilterAdapter normalAdapter = new NormalFilterAdapter(rvFilter, entity.getName(), childList, listener);
            rvFilter.setAdapter(normalAdapter);
        }
    }
}
