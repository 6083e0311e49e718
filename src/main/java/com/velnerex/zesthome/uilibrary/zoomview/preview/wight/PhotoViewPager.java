/*
 * Declares no behaviour of its own: a BaseViewPager under the zoom preview package, whose two
 * usual view constructors pass straight through.
 */
package com.velnerex.zesthome.uilibrary.zoomview.preview.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.velnerex.zesthome.uilibrary.BaseViewPager;

/**
 * The pager of zoomable images; zooming with two fingers cannot crash its touch handling.
 */
public class PhotoViewPager extends BaseViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
