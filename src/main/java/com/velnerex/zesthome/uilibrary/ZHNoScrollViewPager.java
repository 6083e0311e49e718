/*
 * A pager whose swiping can be turned off with setNoScroll, while page changes made in code still
 * work.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZHNoScrollViewPager extends BaseViewPager {
    public ZHNoScrollViewPager(Context context) {
        super(context);
    }

    public ZHNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean noScroll = false;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, the superclass is never called, so touches are neither consumed nor
        // intercepted and pass on unhandled.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always jumps without animation, because it passes false.
        super.setCurrentItem(item,false);
    }
}
