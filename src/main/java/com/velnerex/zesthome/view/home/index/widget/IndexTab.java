/*
 * A small tab widget: a vertical list of two icons above a text label, where setState picks what
 * shows. The list starts with a home icon at slot 0 and a top icon at slot 1. States 0 and 1 swap
 * the slot-0 icon between its default and pressed image and scroll to it, while state 2 scrolls to
 * slot 1 and changes the label. The list's layout manager swaps in a slower smooth scroller, so
 * moving between the two icons is a slow slide. The fields are bound right after the layout is
 * inflated.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndexTab extends LinearLayout {


    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Items are drawable resource ids; setState replaces slot 0, and slot 1 never changes.
     */
    private BaseRecyclerAdapter<Integer> tabAdapter;
    //    状态为默认时
    int state = 0;

    public IndexTab(Context context) {
        this(context, null);
    }

    public IndexTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating first puts rv_tab and tv_text under this view, and bind needs them there to
        // find them.
        inflate(getContext(), R.layout.index_tab, this);
        ButterKnife.bind(this);
        rvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            protected float calculateSpeedPerPixel
                                    (DisplayMetrics displayMetrics) {
                                // Gives milliseconds per pixel: on a 480 dpi screen 300 / 480 =
                                // 0.625, so a 200 px move takes about 125 ms.
                                return 300f / (float) displayMetrics.densityDpi;
                            }

                            @Override
                            protected int calculateTimeForDeceleration(int dx) {
                                return super.calculateTimeForDeceleration(dx);
                            }

                            @Override
                            public PointF computeScrollVectorForPosition(int targetPosition) {
                                // Takes the direction toward the target from the list's own layout
                                // manager.
                                return ((LinearLayoutManager) recyclerView.getLayoutManager()).computeScrollVectorForPosition(targetPosition);
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);

            }
        });

        List<Integer> strings = new ArrayList<>();
        strings.add(R.mipmap.tab_icon_home_default);
        strings.add(R.mipmap.index_top);
        tabAdapter = new BaseRecyclerAdapter<Integer>(rvTab, R.layout.item_tab, strings) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, Integer item) {
                holder.setImageResource(R.id.iv_icon, item);
            }
        };
        rvTab.setAdapter(tabAdapter);
    }


    public void setState(int colorPos) {
        // Calling again with the same state returns at once, so repeated calls don't restart the
        // scroll or reset the views. A value other than 0, 1 or 2 is stored but changes nothing
        // shown.
        if (state == colorPos) return;
        else {
            state = colorPos;
            if (state == 0) {
                tabAdapter.setItem(0, R.mipmap.tab_icon_home_default);
                rvTab.smoothScrollToPosition(0);
                tvText.setText("首页");
                tvText.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_8a));
            } else if (state == 1) {
                tabAdapter.setItem(0, R.mipmap.tab_icon_home_pressesd);
                rvTab.smoothScrollToPosition(0);
                tvText.setText("首页");
                tvText.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_58));

            } else if (state == 2) {
                tabAdapter.setItem(0, R.mipmap.tab_icon_home_pressesd);
                // Only state 2 scrolls to slot 1; slot 0 gets the pressed image here too, the same
                // as in state 1.
                rvTab.smoothScrollToPosition(1);
                tvText.setTextColor(ResourceUtils.getColor(getContext(), R.color.color_58));
                tvText.setText("回顶部");
            }
        }


    }
}
