/*
 * Binds one published comment per row: product cover, name, order code, date, text, star rating
 * and a nested grid of the comment's pictures. Each bind builds a fresh three-column grid with a
 * new CommentPicAdapter, or hides the grid when the comment has no images. Tapping the product
 * area logs a tracking event and opens the product's web page by its id.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.transform.RoundedCornersTransformation;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.NumberUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.rating.ProperRatingBar;

import java.util.Locale;

public class PublishedCommentAdapter extends BaseRecyclerAdapter<CommentEntity> {

    public PublishedCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment);
    }

    @Override
    protected void convert(final RecyclerViewHolder holder, int position, CommentEntity commentEntity) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_cover);
        // The cover is center-cropped with corners rounded by 4 dp, converted to pixels. fl03 is
        // shown both while loading and when loading fails.
        ImageLoader.withView(imageView)
                .load(ImageUrlBuilder.build("http://image.shop.example" + commentEntity.getP_img()))
                .centerCrop()
                .placeholder(R.drawable.fl03)
                .error(R.drawable.fl03)
                .transform(new RoundedCornersTransformation(DensityUtil.dpToPx(holder.getContext(), 4.0F)))
                .into(imageView);

        holder.setText(R.id.tv_name, commentEntity.getName())
                .setText(R.id.tv_code, String.format(Locale.CHINA, ResourceUtils.getString(holder.getContext(), R.string.comment_send_order_code), commentEntity.getOrder_code()))
                .setText(R.id.tv_date, commentEntity.getCreate_time())
                .setText(R.id.tv_content, commentEntity.getContent());

        //评价图片
        RecyclerView rvPic = (RecyclerView) holder.getView(R.id.rv_pic);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        rvPic.setNestedScrollingEnabled(false);
        // A new layout manager is set on every bind, because recycled rows reuse the same inner
        // RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 3);
        rvPic.setLayoutManager(layoutManager);
        // The else branch must set VISIBLE again, because a recycled row may have hidden the grid
        // for an earlier comment without images.
        if (ViewUtils.isEmptyList(commentEntity.getImg())) {
            rvPic.setVisibility(View.GONE);
        } else {
            rvPic.setVisibility(View.VISIBLE);
            // Thumbnails come from getImg and the viewer from getHd_img, so the two lists are
            // paired by index.
            CommentPicAdapter commentPicAdapter = new CommentPicAdapter(rvPic, commentEntity.getImg(), commentEntity.getHd_img());
            rvPic.setAdapter(commentPicAdapter);
        }

        //星级
        ProperRatingBar ratingBar = (ProperRatingBar) holder.getView(R.id.rating);
        // The score string is converted by NumberUtils.toInt, so only whole stars are shown.
        ratingBar.setRating(NumberUtils.toInt(commentEntity.getScore()));

        //点击商品
        holder.setOnClickListener(R.id.rl_to_product, v -> {
            PageTracker.trackPageName("我的晒单列表", "点击商品");
            ActivityNavigator.openWebPage(v.getContext(), commentEntity.getZmall_product_id());
        });

    }
}
