package com.velnerex.zesthome.uilibrary.refresh.g;

import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshListener;

/**
 * The refresh listener under the short name H5Activity casts its lambda to.
 */
public interface d extends OnRefreshListener {
}
