/*
 * Measures every page itself whenever the height is not exact, then passes ViewPager an exact
 * height built from the tallest page plus vertical padding.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager for scrolling pages: unless its height is fixed, it is as tall as its tallest page.
 */
public class CustomViewPager extends BaseViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height, such as a fixed size, is passed to ViewPager unchanged, and no page is
        // measured here.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only pages the pager currently holds as children are counted, so a taller page that
            // is not attached does not affect the height.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page gets the pager's own width spec and an unspecified height, so it
                // reports its full content height. Example: pages 300, 520 and 410 px tall with 16
                // px padding at top and bottom give an exact height of 552.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
