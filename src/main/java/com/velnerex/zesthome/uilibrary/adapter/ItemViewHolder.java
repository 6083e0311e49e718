/*
 * Adds only getRecyclerViewHolder, which returns this same object typed as the base holder.
 */
package com.velnerex.zesthome.uilibrary.adapter;

import android.view.View;

/**
 * HeaderFooterAdapter's holder, for header, footer and data rows alike.
 */
public class ItemViewHolder extends RecyclerViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerViewHolder getRecyclerViewHolder() {
        return this;
    }
}
