/*
 * Grid of color swatches for one filter group. Each CategoryDetailEntity is drawn as a CircleView
 * in its show color. A tap reports the option's query URI, or its clear URI when it is already
 * selected, to the UriListener.
 */
package com.velnerex.zesthome.view.product.list.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.product.list.widget.CircleView;

import java.util.List;

public class ColorFilterAdapter extends BaseRecyclerAdapter<CategoryDetailEntity> {
    private String filterKey;
    private UriListener listener;

    public ColorFilterAdapter(RecyclerView recyclerView, String filterKey, List<CategoryDetailEntity> data, UriListener listener) {
        super(recyclerView, R.layout.item_filter_color, data);
        this.filterKey = filterKey;
        this.listener = listener;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, CategoryDetailEntity entity) {
        CircleView cv = (CircleView) holder.findView(R.id.cv_color);
        // Color.parseColor throws IllegalArgumentException if getShow is not a color string such
        // as "#RRGGBB".
        cv.setColor(Color.parseColor(entity.getShow()));
        // An option with zero products is dimmed to 0.05 alpha and cannot be tapped.
        if (entity.getTotalProduct() > 0) {
            cv.setAlpha(1f);
            if (entity.isSelect()) {
                holder.setVisibility(R.id.view_select, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.view_select, View.INVISIBLE);
            }
            // When a selected swatch has an empty or null clear URI, a tap does nothing; otherwise
            // the mark is flipped locally before the listener is told.
            holder.setRootClickListener(v -> {
                if (entity.isSelect()) {
                    if (!ViewUtils.isEmptyOrNull(entity.getClearUri())) {
                        holder.setVisibility(R.id.view_select, View.INVISIBLE);

                        listener.onUriSelected(entity.getClearUri());
                    }
                } else {
                    holder.setVisibility(R.id.view_select, View.VISIBLE);

                    listener.onUriSelected(entity.getQueryUri());
                }
            });
        } else {
            cv.setAlpha(0.05f);
            holder.setVisibility(R.id.view_select, View.INVISIBLE);
            // The listener is cleared explicitly so a recycled holder does not keep a previous
            // swatch's tap handler.
            holder.setRootClickListener((View.OnClickListener) null);
        }
    }
}
