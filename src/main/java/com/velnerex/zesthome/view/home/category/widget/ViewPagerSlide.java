/*
 * A ViewPager whose swipe paging can be switched off. While pagingEnabled is false,
 * onInterceptTouchEvent and onTouchEvent return false, so the pager neither steals nor consumes
 * touches. dispatchTouchEvent still forwards every event, so child pages keep receiving input.
 */
package com.velnerex.zesthome.view.home.category.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {

    /**
     * Paging starts enabled.
     */
    private boolean pagingEnabled = true;

    public ViewPagerSlide(Context context) {
        super(context);
    }


    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            // Both branches call super, so dispatch behaves the same whatever pagingEnabled is.
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false leaves touches with the child views, so a drag cannot begin a page
        // change.
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

}
