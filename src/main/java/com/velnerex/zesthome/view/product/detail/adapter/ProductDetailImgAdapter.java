/*
 * Shows the product's detail images and can show each image's caption. Relative image paths get a
 * fixed image host prefix; paths that already start with "http" are used as they are. A caption
 * appears only when the constructor flag is on and the caption is non-empty; otherwise its view is
 * GONE.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProductDetailImgEntitiy;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

public class ProductDetailImgAdapter extends BaseRecyclerAdapter<ProductDetailImgEntitiy> {
    /**
     * Set once at construction; it applies to every item.
     */
    private boolean showDescription;

    public ProductDetailImgAdapter(RecyclerView recyclerView, boolean showDescription) {
        super(recyclerView, R.layout.product_image_item);

        this.showDescription = showDescription;
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProductDetailImgEntitiy model) {
        ImageView imageView = viewHolderHelper.getView(R.id.iv_cover);

        // The "http" prefix check also accepts "https" addresses. A path like "/a/b.jpg" gets the
        // host prepended, and the result still goes through ImageUrlBuilder.
        ImageLoader.withView(imageView)
                .load(ImageUrlBuilder.build(model.getUrl().startsWith("http") ? model.getUrl() : "http://image.shop.example" + model.getUrl()))
                .placeholder(R.drawable.adv02)
                .error(R.drawable.adv02)
                .into(imageView);

        viewHolderHelper.setText(R.id.tv_des, model.getImage_desc());

        if (showDescription && !ViewUtils.isEmptyOrNull(model.getImage_desc())) {
            viewHolderHelper.setVisibility(R.id.tv_des, View.VISIBLE);

            viewHolderHelper.setText(R.id.tv_des, model.getImage_desc());
        } else {
            viewHolderHelper.setVisibility(R.id.tv_des, View.GONE);
        }
    }
}
