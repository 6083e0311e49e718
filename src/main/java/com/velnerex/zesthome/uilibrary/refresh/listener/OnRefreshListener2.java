package com.velnerex.zesthome.uilibrary.refresh.listener;

/**
 * Refresh only, usable as a lambda.
 */
public interface OnRefreshListener2 extends OnRefreshListener {
}
