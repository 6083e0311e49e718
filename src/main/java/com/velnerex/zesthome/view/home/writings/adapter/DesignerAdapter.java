/*
 * Shows designers in a RecyclerView with item_designer rows, leaving list storage to
 * BaseRecyclerAdapter.
 */
package com.velnerex.zesthome.view.home.writings.adapter;

import android.support.v7.widget.RecyclerView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.DesignerEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.List;

public class DesignerAdapter extends BaseRecyclerAdapter<DesignerEntity> {

    public DesignerAdapter(RecyclerView rvData, List<DesignerEntity> listData) {
        super(rvData, R.layout.item_designer, listData);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, DesignerEntity item) {

        // The label depends only on position: row 3 reads "3作者" whatever the entity holds.
        holder.setText(R.id.tv_designer,position + "作者");

    }
}
