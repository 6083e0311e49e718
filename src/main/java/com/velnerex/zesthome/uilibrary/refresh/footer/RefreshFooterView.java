/*
 * Reacts to layout state changes by switching the inherited title text and spinner (title and
 * progress come from RefreshStateView). A no-more-data flag overrides all of that. While the flag
 * is set, state changes are ignored and the end-of-data text stays. Clearing the flag puts back
 * the idle prompt, which is the same text the constructor passes to the base class and
 * PullUpToLoad shows.
 */
package com.velnerex.zesthome.uilibrary.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.velnerex.zesthome.uilibrary.refresh.RefreshStateView;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshFooter;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshState;

/**
 * The default footer: a spinner and a line of text; once there is no more data it says so and
 * a pull up no longer loads.
 */
public class RefreshFooterView extends RefreshStateView implements RefreshFooter {

    /**
     * Set only through setNoMoreData. While it is true, onStateChanged leaves the view untouched.
     */
    private boolean noMoreData;

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, "上拉加载更多");
    }

    /**
     * Text size in sp.
     */
    public RefreshFooterView setTextSize(float size) {
        title.setTextSize(size);
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // The spinner is hidden in both cases. If this is called during Loading, it stays hidden
        // until a later state change shows it.
        progress.setVisibility(GONE);
        title.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // This check comes before everything else, so the spinner visibility below is frozen too.
        if (noMoreData) {
            return;
        }
        // The spinner shows only for Loading. States with no case below (None and the header
        // states) keep the last text. For example, LoadFinish then None hides the spinner but
        // still shows the finished text.
        progress.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        switch (newState) {
            case PullUpToLoad:
                title.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                title.setText("释放立即加载");
                break;
            case Loading:
                title.setText("正在加载...");
                break;
            case LoadFinish:
                title.setText("加载完成");
                break;
            default:
                break;
        }
    }
}
