/*
 * Mirrors the layout's header states in the inherited title text and progress spinner. Unlike the
 * footer, it has no flag that freezes it, so every state change reaches the view. setAccentColor
 * sets the inherited accentSet flag together with the text colour. The base class holds that flag,
 * and the header only writes it.
 */
package com.velnerex.zesthome.uilibrary.refresh.header.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.velnerex.zesthome.uilibrary.refresh.RefreshStateView;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshHeader;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshState;

/**
 * The default header: a spinner and a line of text telling the pull's state.
 */
public class RefreshHeaderView extends RefreshStateView implements RefreshHeader {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉可以刷新");
    }

    /**
     * The text colour; it then wins over the layout's primary colours.
     */
    public RefreshHeaderView setAccentColor(int color) {
        // accentSet is a RefreshStateView field. It is set before the colour so that both change
        // together.
        accentSet = true;
        title.setTextColor(color);
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Visible only in Refreshing. For example, Refreshing then RefreshFinish hides it and
        // shows the finished text.
        progress.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (newState) {
            case PullDownToRefresh:
                title.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
                title.setText("正在刷新...");
                break;
            case RefreshFinish:
                title.setText("刷新完成");
                break;
            // None and the footer states keep whatever text was showing.
            default:
                break;
        }
    }
}
