/*
 * Binds one row per order item still waiting for a comment: cover, name, order code and order
 * date, plus a send button and a product link. The send button forwards the row's view, position
 * and entity to the listener given to setOnSendClickListener. The product area logs a tracking
 * event and opens the product page.
 */
package com.velnerex.zesthome.view.usercenter.comment.index.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.transform.RoundedCornersTransformation;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.Locale;

public class UnpublishedCommentAdapter extends BaseRecyclerAdapter<CommentEntity> {

    private OnSendClickListener listener;

    public UnpublishedCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment_none);
    }

    @Override
    protected void convert(final RecyclerViewHolder holder, final int position, final CommentEntity commentEntity) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_cover);
        // Transition names exist only from API 21, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName(ActivityNavigator.getTransitionName(holder.getContext()));
        }
        // Unlike the published list, the cover is fit-centered, with bg_image while loading and
        // fl03 on failure.
        ImageLoader.withView(imageView)
                .load(ImageUrlBuilder.build("http://image.shop.example" + commentEntity.getP_img()))
                .fitCenter()
                .placeholder(R.drawable.bg_image)
                .error(R.drawable.fl03)
                .transform(new RoundedCornersTransformation(DensityUtil.dpToPx(holder.getContext(), 4.0F)))
                .into(imageView);

        holder.setText(R.id.tv_name, commentEntity.getName())
                .setText(R.id.tv_code, String.format(Locale.CHINA, ResourceUtils.getString(holder.getContext(), R.string.comment_send_order_code), commentEntity.getOrder_code()))
        ;

        // When the order time contains a space, only the part before the first space is shown. For
        // example, "day time" shows "day". A value without a space is shown whole.
        if (commentEntity.getOrder_time().contains(" ")) {
            holder.setText(R.id.tv_date, commentEntity.getOrder_time().split(" ")[0]);
        } else {
            holder.setText(R.id.tv_date, commentEntity.getOrder_time());
        }

        // The listener field is read when the click happens, not when the row is bound.
        holder.setOnClickListener(R.id.btn_send, v -> listener.onSendClick(v, position, commentEntity))
                .setOnClickListener(R.id.ll_to_pro, v -> {
                    PageTracker.trackPageName("我的未晒单列表", "点击商品");
                    ActivityNavigator.openWebPage(v.getContext(), commentEntity.getZmall_product_id());
                });
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owning fragment to open the send screen for the tapped row.
     */
    public interface OnSendClickListener {
        /**
         * 发送点击事件
         */
        void onSendClick(View view, int position, CommentEntity commentEntity);
    }


}
