package com.velnerex.zesthome.view.product.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.entities.response.ProDetailMaterialEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The material pictures of the product parameters page, one full-width picture per row. A tap
 * opens all of them in the picture viewer at the tapped one.
 */
public class MaterialImageAdapter extends BaseRecyclerAdapter<ProDetailMaterialEntity> {

    public MaterialImageAdapter(RecyclerView recyclerView, List<ProDetailMaterialEntity> data) {
        super(recyclerView, R.layout.product_image_item, data);
    }

    /**
     * Paths without a scheme get the shop image host, as the other detail pictures do.
     */
    private static String imageUrl(ProDetailMaterialEntity entity) {
        String img = entity.getImg() == null ? "" : entity.getImg();
        return img.startsWith("http") ? img : "http://image.shop.example" + img;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, ProDetailMaterialEntity item) {
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
        holder.getView(R.id.tv_des).setVisibility(View.GONE);
        ImageLoader.withView(ivCover)
                .load(ImageUrlBuilder.build(imageUrl(item)))
                .placeholder(R.drawable.fl01)
                .error(R.drawable.fl01)
                .into(ivCover);
        ivCover.setOnClickListener(v -> {
            ArrayList<String> images = new ArrayList<>();
            for (ProDetailMaterialEntity entity : getData()) {
                images.add(imageUrl(entity));
            }
            ActivityNavigator.openPicViewer(v.getContext(), images, position, v);
        });
    }
}
