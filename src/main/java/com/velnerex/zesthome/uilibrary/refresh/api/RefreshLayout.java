/*
 * The setters return RefreshLayout so calls can chain. The finish methods end a refresh or a load,
 * and their int variants take a delay first. finishLoadMoreWithNoMoreData ends a load and marks
 * the end of the data. getState, isRefreshing and isLoading read the layout's current
 * RefreshState. autoRefresh starts a refresh without a pull and reports whether it did.
 */
package com.velnerex.zesthome.uilibrary.refresh.api;

import android.support.annotation.ColorRes;

/**
 * The refresh layout as its listeners and the default creators see it.
 */
public interface RefreshLayout {

    RefreshLayout setPrimaryColors(int... colors);

    RefreshLayout setPrimaryColorsId(@ColorRes int... colorIds);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Has no effect: loading more starts only from a pull up, never from reaching the end.
     */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /**
     * Has no effect: a fling at either end never bounces the content.
     */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoRefresh();

    boolean isRefreshing();

    boolean isLoading();

    RefreshState getState();
}
