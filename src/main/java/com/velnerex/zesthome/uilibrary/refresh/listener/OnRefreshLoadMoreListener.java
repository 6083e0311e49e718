package com.velnerex.zesthome.uilibrary.refresh.listener;

/**
 * Both callbacks; setting it enables loading more unless setEnableLoadMore was called.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
