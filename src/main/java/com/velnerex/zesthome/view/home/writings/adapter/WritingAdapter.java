/*
 * Lists WritingsEntity items in a RecyclerView, each row inflated from item_writing, with list
 * storage and view holding left to BaseRecyclerAdapter.
 */
package com.velnerex.zesthome.view.home.writings.adapter;

import android.support.v7.widget.RecyclerView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.WritingsEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.List;

public class WritingAdapter extends BaseRecyclerAdapter<WritingsEntity> {

    public WritingAdapter(RecyclerView rvData, List<WritingsEntity> listData) {
        super(rvData, R.layout.item_writing, listData);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, WritingsEntity item) {

    }
}
