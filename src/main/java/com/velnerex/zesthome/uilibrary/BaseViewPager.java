/*
 * Wraps ViewPager's two touch entry points in try/catch. An IllegalArgumentException thrown inside
 * them is swallowed, and the event is reported as not handled or not intercepted. All other
 * exceptions still propagate.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that drops the "pointerIndex out of range" errors multi-touch can raise in
 * ViewPager's own touch handling, instead of crashing.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports this event as not consumed by the pager.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the event continues down to
            // its children.
            return false;
        }
    }
}
