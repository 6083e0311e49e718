/*
 * Shows product material images in the same layout as the detail images, but always hides the
 * caption view. Each image URL goes through ImageUrlBuilder and is loaded with no placeholder or
 * error drawable. The data list is handed in at construction.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.entities.response.ProDetailMaterialEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.List;

public class ProductImageAdapter extends BaseRecyclerAdapter<ProDetailMaterialEntity> {
    public ProductImageAdapter(RecyclerView recyclerView, List<ProDetailMaterialEntity> data) {
        super(recyclerView, R.layout.product_image_item, data);
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProDetailMaterialEntity model) {
        ImageView imageView = viewHolderHelper.getView(R.id.iv_cover);

        ImageLoader.withView(imageView)
                .load(ImageUrlBuilder.build(model.getImg()))
                .into(imageView);

        // The shared product_image_item layout includes a caption view that this adapter never
        // uses, so it is hidden on every bind.
        viewHolderHelper.setVisibility(R.id.tv_des, View.GONE);
    }
}
