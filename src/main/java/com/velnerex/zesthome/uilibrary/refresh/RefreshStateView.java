package com.velnerex.zesthome.uilibrary.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnerex.zesthome.uilibrary.refresh.api.RefreshInternal;
import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;

/**
 * What the default header and footer share: a spinner and a line of text in a row, with the
 * layout's primary colours as background and text colour.
 */
public abstract class RefreshStateView extends LinearLayout implements RefreshInternal {

    protected final TextView title;
    protected final ProgressBar progress;
    /**
     * Set once the view has a text colour of its own, which then wins over the primary colours.
     */
    protected boolean accentSet;

    protected RefreshStateView(Context context, AttributeSet attrs, String text) {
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
        title.setText(text);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
}
