/*
 * Adds nothing to WrappingViewPager except the two constructors; the one taking an AttributeSet is
 * what layout inflation calls, so the pager can be declared in XML.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.content.Context;
import android.util.AttributeSet;

import xyz.santeri.wvp.WrappingViewPager;

/**
 * Pager for pages inside the home scroll view. A scroll view measures its content unbounded, so a
 * plain ViewPager would get no height; WrappingViewPager takes the height of the current page.
 */
public class MyViewPager extends WrappingViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
