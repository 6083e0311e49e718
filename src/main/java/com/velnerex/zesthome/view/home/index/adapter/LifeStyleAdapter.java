/*
 * Binds home entities into rows of a RecyclerView, with every row image forced to the width and
 * height given at construction. Each row shows the item's img_desc as title and its patten as
 * description. The image path is appended to a fixed image host and loaded with a placeholder
 * chosen by the style. A tap routes to the item's URL and records a tracking event whose label
 * also depends on the style.
 */
package com.velnerex.zesthome.view.home.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.home.index.fragment.HomeFragment;

public class LifeStyleAdapter extends BaseRecyclerAdapter<HomeIndexEntity> {

    /**
     * The sizes are pixel values applied to every row's image. A showStyle of 2 selects the
     * narrowed-description layout and its placeholder; any other value takes the default branch.
     */
    public LifeStyleAdapter(RecyclerView recyclerView, int itemWidth, int itemHeight,int showStyle) {
        super(recyclerView, R.layout.home_lift_style_item);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.style = showStyle;
    }

    int itemWidth;
    int itemHeight;
    private int style;

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, HomeIndexEntity item) {

        ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
        // New layout params are set on every bind, so a recycled row always gets the constructor
        // size whatever it showed before.
        iv.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        TextView tvDes = (TextView) holder.getView(R.id.tv_des);
        if (style == 2) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(item.getPatten());
            // The description is four fifths of the item width and -2 (WRAP_CONTENT) high; with
            // itemWidth 500 that is (500 / 5F) * 4 = 400 px.
            tvDes.setLayoutParams(new LinearLayout.LayoutParams((int) ((itemWidth / 5F) * 4), -2));
            holder.setText(R.id.tv_title, item.getImg_desc());
            ImageLoader.withView(iv)
                    .load(ImageUrlBuilder.build("http://image.shop.example" + item.getImg_src()))
                    .placeholder(R.drawable.tx)
                    .error(R.drawable.tx)
                    .into(iv);
        } else {
            // This branch leaves tv_des with its inflated layout params, so only style 2 narrows
            // it.
            tvDes.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_title, item.getImg_desc());
            tvDes.setText(item.getPatten());
            ImageLoader.withView(iv)
                    .load(ImageUrlBuilder.build("http://image.shop.example" + item.getImg_src()))
                    .placeholder(R.drawable.life)
                    .error(R.drawable.life)
                    .into(iv);

        }

        // The listener is set on each bind, so a recycled holder routes to the item it currently
        // shows rather than an earlier one.
        holder.setItemClickListener(v -> {
            ActivityNavigator.routeUrl(v.getContext(), item.getUrl(), item.getImg_desc());
            // The label comes from the adapter-wide style, so all rows of one adapter report the
            // same event.
            String event=(style == 2)?"点击主推套系":"点击ZLife";
            PageTracker.trackEvent(HomeFragment.class,event);
        });
    }
}
