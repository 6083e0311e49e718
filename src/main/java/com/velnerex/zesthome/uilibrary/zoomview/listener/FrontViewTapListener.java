/*
 * Callback that SmoothImageView calls on a single tap, before its own tap handling.
 */
package com.velnerex.zesthome.uilibrary.zoomview.listener;

import android.view.View;

/**
 * A tap on a zoomed image, at view coordinates x, y.
 */
public interface FrontViewTapListener {
    void onViewTap(View view, float x, float y);
}
