/*
 * One-method factory, called with a context and the owning layout; a lambda can supply it.
 */
package com.velnerex.zesthome.uilibrary.refresh.api;

import android.content.Context;

/**
 * Builds the header of every layout that has none of its own.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
