/*
 * Lists a product's extra attributes as label/value rows. Each label comes from the column comment
 * and each value from the entity's value. The data list is handed in at construction.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.support.v7.widget.RecyclerView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.response.ProductDetailExtraProEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.List;

public class ExtraAdapter extends BaseRecyclerAdapter<ProductDetailExtraProEntity> {
    public ExtraAdapter(RecyclerView recyclerView, List<ProductDetailExtraProEntity> data) {
        super(recyclerView, R.layout.item_extra, data);
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProductDetailExtraProEntity model) {
        // The two setText calls are chained, because the holder's setText returns the holder.
        viewHolderHelper.setText(R.id.tv_name, model.getColumn_comment())
                .setText(R.id.tv_value, model.getValue());
    }
}
