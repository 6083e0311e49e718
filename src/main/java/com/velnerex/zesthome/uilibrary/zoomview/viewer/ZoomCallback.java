package com.velnerex.zesthome.uilibrary.zoomview.viewer;

/**
 * The viewer's callback; the same defaults as the zoomer's.
 */
public interface ZoomCallback<T> extends com.velnerex.zesthome.uilibrary.zoomview.zoomer.ZoomCallback<T> {
}
