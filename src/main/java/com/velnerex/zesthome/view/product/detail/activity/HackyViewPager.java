/*
 * Subclasses BaseViewPager only to supply the two view constructors, so the picture pager can be
 * inflated from a layout with attributes; all touch handling lives in BaseViewPager.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.velnerex.zesthome.uilibrary.BaseViewPager;

/**
 * Pager of the zoomable pictures. A zoomed picture hands multi-touch events on to the pager,
 * which can make ViewPager throw "pointerIndex out of range"; BaseViewPager drops those events.
 */
public class HackyViewPager extends BaseViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
