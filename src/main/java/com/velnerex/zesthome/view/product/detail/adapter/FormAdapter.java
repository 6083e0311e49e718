/*
 * Shows one text chip per product form (variant) and highlights the chip whose product id equals
 * the selected id. The selected chip has the green border and color_5f text. Every other chip has
 * the gray border and color_8a text, plus a click handler. The handler moves the selection,
 * redraws every item, then reports the form to the OnFormSelectListener. setSelectedProductId must
 * run before the first bind, because bindData calls equals on that field.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.ProductDetailFormEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

public class FormAdapter extends BaseRecyclerAdapter<ProductDetailFormEntity> {
    private OnFormSelectListener listener;
    private String selectedProductId;

    public FormAdapter(RecyclerView recyclerView,
                       OnFormSelectListener listener) {
        super(recyclerView, R.layout.item_form);

        this.listener = listener;
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProductDetailFormEntity model) {
        TextView textView = viewHolderHelper.getView(R.id.tv_value);
        textView.setText(model.getProperty());
        if (selectedProductId.equals(model.getZmall_product_id())) {
            // Background and text color are set in both branches so recycled chips never keep the
            // other state's styling.
            textView.setBackgroundResource(R.drawable.border_green_3);
            textView.setTextColor(ResourceUtils.getColor(viewHolderHelper.getContext(), R.color.color_5f));
            viewHolderHelper.setItemClickListener((View.OnClickListener) null);
        } else {
            textView.setBackgroundResource(R.drawable.border_gray_3_l);
            textView.setTextColor(ResourceUtils.getColor(viewHolderHelper.getContext(), R.color.color_8a));
            viewHolderHelper.setItemClickListener((View.OnClickListener) view -> {
                // The field is assigned directly, with the same effect as setSelectedProductId.
                selectedProductId = model.getZmall_product_id();
                notifyDataSetChanged();
                listener.onFormSelected(model);
            });
        }
    }

    public void setSelectedProductId(String productId) {
        selectedProductId = productId;
    }

    public interface OnFormSelectListener {
        void onFormSelected(ProductDetailFormEntity form);
    }
}
