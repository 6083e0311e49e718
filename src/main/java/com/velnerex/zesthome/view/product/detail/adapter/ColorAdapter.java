/*
 * Shows one color swatch per ProductDetailColorEntity and marks the swatch whose product id equals
 * the selected id. Tapping any other swatch moves the selection to its product id, redraws every
 * item, then passes the entity to the OnColorSelectListener. The selected swatch gets no click
 * handler, so tapping it again does nothing. setSelectedProductId must be called before the first
 * bind, because bindData calls equals on that field.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.response.ProductDetailColorEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.product.list.widget.CircleView;

/**
 * 颜色选择
 *
 */
public class ColorAdapter extends BaseRecyclerAdapter<ProductDetailColorEntity> {
    /**
     * Receives the entity of each newly chosen color, after the list has been redrawn.
     */
    private OnColorSelectListener listener;
    private String selectedProductId;

    public ColorAdapter(RecyclerView recyclerView, OnColorSelectListener listener) {
        super(recyclerView, R.layout.item_filter_color);
        this.listener = listener;
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProductDetailColorEntity model) {
        CircleView circleView = viewHolderHelper.getView(R.id.cv_color);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // color must be a valid color string.
        circleView.setColor(Color.parseColor(model.getColor()));
        if (selectedProductId.equals(model.getZmall_product_id())) {
            viewHolderHelper.setVisibility(R.id.view_select, View.VISIBLE);
            // The handler is cleared here because recycled holders may still carry a listener from
            // an unselected item.
            viewHolderHelper.setItemClickListener((View.OnClickListener) null);
        } else {
            viewHolderHelper.setVisibility(R.id.view_select, View.INVISIBLE);
            viewHolderHelper.setItemClickListener((View.OnClickListener) view -> {
                setSelectedProductId(model.getZmall_product_id());
                notifyDataSetChanged();
                listener.onColorSelected(model);
            });
        }
    }

    public void setSelectedProductId(String productId) {
        selectedProductId = productId;
    }

    public interface OnColorSelectListener {
        void onColorSelected(ProductDetailColorEntity colorEntity);
    }
}
