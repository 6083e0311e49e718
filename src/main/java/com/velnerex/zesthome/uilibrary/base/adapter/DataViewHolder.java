package com.velnerex.zesthome.uilibrary.base.adapter;

import android.view.View;

import com.velnerex.zesthome.uilibrary.adapter.ItemViewHolder;

/**
 * The holder of a data row in a HeaderFooterAdapter.
 */
public class DataViewHolder extends ItemViewHolder {

    public DataViewHolder(View itemView) {
        super(itemView);
    }
}
