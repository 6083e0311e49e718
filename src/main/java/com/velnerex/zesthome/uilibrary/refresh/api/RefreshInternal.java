/*
 * Shared by headers and footers: the layout gets the view to place, passes colours on, and reports
 * drag progress through onMoving and each state change through onStateChanged.
 */
package com.velnerex.zesthome.uilibrary.refresh.api;

import android.view.View;

/**
 * What the layout asks of a header or footer: its view, the colours and the pull progress.
 */
public interface RefreshInternal {

    View getView();

    void setPrimaryColors(int... colors);

    /**
     * percent is offset / height; 1 or more means a release starts the action.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
