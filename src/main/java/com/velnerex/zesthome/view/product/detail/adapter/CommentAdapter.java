/*
 * Binds one product comment per item. Each item shows a round avatar, the alias, the content, the
 * date, an optional color line, a star rating and a three-column grid of attached pictures. The
 * grid is filled by a CommentPicAdapter that gets both the thumbnail and high-resolution image
 * lists. Comments without pictures hide the grid entirely.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.entities.response.ProDetailCommentEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.rating.ProperRatingBar;
import com.velnerex.zesthome.view.usercenter.comment.index.adapter.CommentPicAdapter;

public class CommentAdapter extends BaseRecyclerAdapter<ProDetailCommentEntity> {
    public CommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.product_item_comment);
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProDetailCommentEntity model) {
        ImageView imageView = viewHolderHelper.getView(R.id.iv_cover);

        ImageLoader.withView(imageView)
                .load(ImageUrlBuilder.build(model.getHead_img()))
                .circleCrop()
                .placeholder(R.drawable.fl03)
                .error(R.drawable.fl03)
                .into(imageView);

        viewHolderHelper.setText(R.id.tv_name, model.getAlias())
                .setText(R.id.tv_content, model.getContent())
                .setText(R.id.tv_date, model.getCreate_time());

        // The color line appears only when the comment has a color; the color is put into the
        // product_detail_comment_color format string.
        if (!ViewUtils.isEmptyOrNull(model.getColor())) {
            viewHolderHelper.setText(R.id.tv_color, String.format(ResourceUtils.getString(viewHolderHelper.getContext(),
                    R.string.product_detail_comment_color), model.getColor()));
        } else {
            // The field is cleared rather than left alone, so a recycled holder does not show the
            // previous comment's color.
            viewHolderHelper.setText(R.id.tv_color, "");
        }

        ProperRatingBar ratingBar = viewHolderHelper.getView(R.id.rating);

        // A score that does not parse as a whole number falls back to five stars. For example, "4"
        // gives 4 stars, while "4.5", "" or null throw inside the try and give 5.
        try {
            ratingBar.setRating(Integer.parseInt(model.getScore()));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());

            ratingBar.setRating(5);
        }

        RecyclerView recyclerView = viewHolderHelper.getView(R.id.rv_pic);

        // Nested scrolling is off so the picture grid moves with the outer comment list instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // A new layout manager is set on every bind because the holder, and its inner
        // RecyclerView, is reused across comments.
        recyclerView.setLayoutManager(new GridLayoutManager(viewHolderHelper.getContext(), 3));

        if (ViewUtils.isEmptyList(model.getImg())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

            // A fresh picture adapter is built for each bind so the grid always reflects this
            // comment's images.
            CommentPicAdapter adapter = new CommentPicAdapter(recyclerView, model.getImg(), model.getHd_img());

            recyclerView.setAdapter(adapter);
        }
    }
}
