/*
 * Subclass adding show, a second name for zoomIn from a view; the dialog, the image loading and
 * the callback use all come from the zoomer.
 */
package com.velnerex.zesthome.uilibrary.zoomview.viewer;

import android.content.Context;
import android.view.View;

/**
 * The zoomer as the product screens call it: show an item's image out of the view it sits in.
 */
public class ImageZoomer<T> extends com.velnerex.zesthome.uilibrary.zoomview.zoomer.ImageZoomer<T> {

    public ImageZoomer(Context context) {
        super(context);
    }

    public void show(T data, View from, ZoomCallback<T> callback) {
        zoomIn(data, from, callback);
    }
}
