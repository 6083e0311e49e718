/*
 * Shows a comment's image paths as a grid of thumbnails and opens a picture viewer when one is
 * tapped. Thumbnails come from the data list, but the viewer gets the separate high-resolution
 * list at the tapped position, so both lists are expected to be in the same order.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.zoomview.viewer.ImageZoomer;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒单图片
 */

public class CommentPicAdapter extends BaseRecyclerAdapter<String> {

    private ImageZoomer<String> previewer;
    private List<String> hdImages;

    public CommentPicAdapter(RecyclerView recyclerView, List<String> data, List<String> hdImages) {
        super(recyclerView, R.layout.item_list_pic, data);
        this.previewer = new ImageZoomer<>(recyclerView.getContext());
        this.hdImages = hdImages;
    }

    @Override
    protected void convert(final RecyclerViewHolder holder, final int position, String commentImgModel) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        // Each path is appended to the fixed image host and then passed through ImageUrlBuilder.
        ImageLoader.withView(imageView)
                .load(ImageUrlBuilder.build("http://image.shop.example" + commentImgModel))
                .into(imageView);
        holder.setOnClickListener(v -> {
            // With no high-resolution images, a tap does nothing.
            if(hdImages.isEmpty()) return;
            Context context = v.getContext();
            // The viewer receives a new copy of the high-resolution list, the tapped index and the
            // thumbnail view.
            ActivityNavigator.openPicViewer(context, new ArrayList<>(hdImages), position, imageView);
        });
    }

}
