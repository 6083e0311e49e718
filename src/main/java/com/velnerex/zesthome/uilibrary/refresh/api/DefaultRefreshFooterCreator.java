/*
 * One-method factory, called with a context and the owning layout; a lambda can supply it.
 */
package com.velnerex.zesthome.uilibrary.refresh.api;

import android.content.Context;

/**
 * Builds the footer of every layout that has none of its own.
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
