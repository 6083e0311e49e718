/*
 * Shows the service-guarantee entries as icon-and-title items. Tapping one opens its quality page
 * and logs the tap.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.entities.response.ProductDetailQulitiesEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.product.detail.activity.ProductDetailActivity;

public class QualityAdapter extends BaseRecyclerAdapter<ProductDetailQulitiesEntity> {
    public QualityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.pro_service_item);
    }

    @Override
    protected void bindData(RecyclerViewHolder viewHolderHelper, int position, ProductDetailQulitiesEntity model) {
        ImageView imageView = viewHolderHelper.getView(R.id.iv_icon);

        // The small image URL is passed to the loader as it is, without ImageUrlBuilder.
        ImageLoader.withView(imageView)
                .load(model.getSmall_img())
                .into(imageView);

        viewHolderHelper.setText(R.id.tv_title, model.getName());

        viewHolderHelper.setItemClickListener((View.OnClickListener) view -> {
            // The view's context is cast to Activity, so the list must be hosted directly in an
            // Activity; otherwise the cast throws ClassCastException.
            ActivityNavigator.openQuality((Activity) view.getContext(), model);

            // The event is always logged under ProductDetailActivity, whichever screen hosts the
            // list.
            PageTracker.trackEvent(ProductDetailActivity.class, "点击服务保障");
        });
    }
}
