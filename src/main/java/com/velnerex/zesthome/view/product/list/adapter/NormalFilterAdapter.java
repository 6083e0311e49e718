/*
 * List of text chips for one filter group, keyed by filterKey. Binding paints each chip selected
 * or unselected from the entity and records the selected chip's position in
 * ProductFilterActivity.selectedPositions. A tap restyles the previously recorded chip and the
 * tapped one, then reports a query or clear URI to the UriListener.
 */
package com.velnerex.zesthome.view.product.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.uilibrary.ViewHolder;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.product.list.activity.ProductFilterActivity;

import java.util.List;

public class NormalFilterAdapter extends BaseRecyclerAdapter<CategoryDetailEntity> {
    private String filterKey;
    private UriListener listener;

    public NormalFilterAdapter(RecyclerView recyclerView, String filterKey, List<CategoryDetailEntity> data, UriListener listener) {
        super(recyclerView, R.layout.item_filter_normal, data);
        this.filterKey = filterKey;
        this.listener = listener;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, CategoryDetailEntity entity) {
        holder.setTextValue(R.id.tv_title, entity.getName());

        // An option with zero products is drawn at 0.2 alpha and gets no tap handler.
        if (entity.getTotalProduct() > 0) {
            holder.findView(R.id.tv_title).setAlpha(1.0f);
            if (entity.isSelect()) {
                holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_sel);
                holder.setTextColorRes(R.id.tv_title, R.color.white);
                // Recording the position at bind time lets a later tap in the same group find and
                // repaint this chip.
                ProductFilterActivity.selectedPositions.put(filterKey, position);
            } else {
                holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_nor);
                holder.setTextColorRes(R.id.tv_title, R.color.text_color);
            }

            holder.setRootClickListener(v -> {
                // Repaints the previously selected chip as unselected. The stored position is an
                // adapter position; the chip is repainted only while its view is attached.
                if (ProductFilterActivity.selectedPositions.containsKey(filterKey)) {
                    RecyclerView.ViewHolder previous = getRecyclerView().findViewHolderForAdapterPosition(ProductFilterActivity.selectedPositions.get(filterKey));
                    if (previous != null) {
                        // The previous item's view is wrapped in a plain ViewHolder so the same
                        // styling calls can be applied to it.
                        ViewHolder holder2 = new ViewHolder(previous.itemView);
                        holder2.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_nor);
                        holder2.setTextColorRes(R.id.tv_title, R.color.text_color);
                    }
                }

                if (entity.isSelect()) {
                    // With no clear URI, a selected chip stays selected and no URI is reported.
                    if (entity.getClearUri() != null) {
                        holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_nor);
                        holder.setTextColorRes(R.id.tv_title, R.color.text_color);
                        listener.onUriSelected(entity.getClearUri());
                    } else {
                        holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_sel);
                        holder.setTextColorRes(R.id.tv_title, R.color.white);
                    }
                } else {
                    holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_filter_item_sel);
                    holder.setTextColorRes(R.id.tv_title, R.color.white);
                    listener.onUriSelected(entity.getQueryUri());
                }
                // The tapped position is stored in every branch, so a tap on chip 5 after chip 2
                // was selected repaints chip 2 and leaves 5 in the map.
                ProductFilterActivity.selectedPositions.put(filterKey, position);
            });
        } else {
            holder.findView(R.id.tv_title).setAlpha(0.2f);
            // A null listener removes any handler a recycled holder kept from an earlier,
            // clickable option.
            holder.setRootClickListener((View.OnClickListener) null);
        }
    }
}
