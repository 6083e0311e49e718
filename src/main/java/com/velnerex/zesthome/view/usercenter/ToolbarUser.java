/*
 * Toolbar that, from each of its three constructors, inflates a layout into itself, zeroes its
 * relative content insets and binds ButterKnife fields.
 */
package com.velnerex.zesthome.view.usercenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.velnerex.zesthome.R;

public class ToolbarUser extends Toolbar {
    public ToolbarUser(Context context) {
        super(context);
        initView();
    }

    public ToolbarUser(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolbarUser(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.toolbar_sift, this);
        // Zero insets remove the start gap a Toolbar normally leaves before its content.
        this.setContentInsetsRelative(0, 0);
        ButterKnife.bind(this);
    }
}
