package com.velnerex.zesthome.uilibrary.refresh.listener;

import com.velnerex.zesthome.uilibrary.refresh.api.RefreshHeader;

/**
 * Gets the header's movement as well as the refresh and load-more calls, after the plain
 * listeners.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {

    /**
     * offset is how far the content is pulled down, in px; percent is offset / headerHeight.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);
}
