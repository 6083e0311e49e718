/*
 * Single-method interface, so it can be a lambda; the layout argument is annotated as never null.
 */
package com.velnerex.zesthome.uilibrary.refresh.listener;

import android.support.annotation.NonNull;

import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;

/**
 * Called once each time a refresh starts, from a pull or from autoRefresh.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
