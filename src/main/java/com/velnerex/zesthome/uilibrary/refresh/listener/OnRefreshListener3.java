package com.velnerex.zesthome.uilibrary.refresh.listener;

/**
 * Refresh and load more; any of the layout's listener setters takes both parts.
 */
public interface OnRefreshListener3 extends OnRefreshLoadMoreListener {
}
