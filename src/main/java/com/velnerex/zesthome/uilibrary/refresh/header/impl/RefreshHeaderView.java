package com.velnerex.zesthome.uilibrary.refresh.header.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnerex.zesthome.uilibrary.refresh.api.RefreshHeader;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshState;
import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;

/**
 * The default header: a spinner and a line of text telling the pull's state.
 */
public class RefreshHeaderView extends LinearLayout implements RefreshHeader {

    private final TextView title;
    private final ProgressBar progress;
    private boolean accentSet;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        int size = DensityUtil.dp2px(20);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = DensityUtil.dp2px(10);
        addView(progress, lp);
        title = new TextView(context);
        title.setTextSize(14);
        title.setText("下拉可以刷新");
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text colour; it then wins over the layout's primary colours.
     */
    public RefreshHeaderView setAccentColor(int color) {
        accentSet = true;
        title.setTextColor(color);
        return this;
    }

    public TextView getTitleText() {
        return title;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1 && !accentSet) {
            title.setTextColor(colors[1]);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height) {
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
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
            default:
                break;
        }
    }
}
