/*
 * Extends the shared header and footer contract with only the no-more-data switch.
 */
package com.velnerex.zesthome.uilibrary.refresh.api;

/**
 * The view below the content that a pull up reveals.
 */
public interface RefreshFooter extends RefreshInternal {

    void setNoMoreData(boolean noMoreData);
}
