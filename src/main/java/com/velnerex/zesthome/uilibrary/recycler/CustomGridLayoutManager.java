package com.velnerex.zesthome.uilibrary.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A GridLayoutManager that survives the adapter's data changing under a running layout: the
 * "Inconsistency detected" error is caught and logged instead of crashing.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private final RecyclerView recyclerView;

    public CustomGridLayoutManager(RecyclerView recyclerView, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.e("CustomGridLayoutManager", "layout while data changed", e);
        }
    }
}
