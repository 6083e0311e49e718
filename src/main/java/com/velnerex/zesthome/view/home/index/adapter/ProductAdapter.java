/*
 * Binds sift product entries into grid rows showing name, price and cover image, and opens the
 * product page when a row is tapped. The price defaults to the entry's formatted bottom price. A
 * price list handed in through setPrices can override it for products whose zmall product id
 * matches. On API 21 and above the cover gets a shared-element transition name from the navigator.
 */
package com.velnerex.zesthome.view.home.index.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.SiftProductListEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.home.index.fragment.HomeFragment;

import java.util.List;

public class ProductAdapter extends BaseRecyclerAdapter<SiftProductListEntity> {
    private int spacing;
    /**
     * Stays null until setPrices is called; while null every row shows its bottom price.
     */
    private List<ProDetailPriceEntity> prices;


    public ProductAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.home_item_product);
        spacing = DensityUtil.dp2px(recyclerView.getContext(), 8.0F);

    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, SiftProductListEntity item) {

        // The formatted bottom price is the fallback when no list entry matches this product.
        String price = ViewUtils.formatNumberString(item.getBottomPrice());

        // The loop has no break, so when several entries share the product id the last one wins.
        // For example, entries priced 99 then 89 for the same id show 89.
        if (prices != null) {
            for (ProDetailPriceEntity price1 : prices) {
                price = price1.getZmallProductId().equals(item.getProductId()) ? price1.getPrice() : price;
            }
        }
        holder.setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_price_sale, "￥" + price);
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
        // Transition names exist only from API 21, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 21)
            ivCover.setTransitionName(ActivityNavigator.getTransitionName(holder.getContext()));
        // The image field is a path that gets appended to the image host before the URL builder
        // processes it.
        String url = "http://image.shop.example" + item.getImage();
        ImageLoader.withView(ivCover)
                .load(ImageUrlBuilder.build(url))
                .into(ivCover);
        holder.setItemClickListener(v -> {
            // A row with an empty or null product id ignores the tap and records no event.
            if (!ViewUtils.isEmptyOrNull(item.getProductId())) {
                ActivityNavigator.openWebPage(holder.getContext(), item.getProductId());
                PageTracker.trackEvent(HomeFragment.class, "点击商品");

            }
        });
    }


    /**
     * Only the reference is stored and no refresh is triggered, so rows already on screen show the
     * new prices only after they are bound again.
     */
    public void setPrices(List<ProDetailPriceEntity> prices) {
        this.prices = prices;
    }
}
