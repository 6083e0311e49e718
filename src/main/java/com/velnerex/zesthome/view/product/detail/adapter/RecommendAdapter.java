/*
 * Binds recommended products to list rows: name, sale and original price, an optional tag label, a
 * cover image, and a click that records an event and opens the product's web page. Prices come
 * from the matching entry in priceList when one exists, otherwise from the item's own fields. The
 * original price is struck through and hidden when the item's true and base prices are equal.
 */
package com.velnerex.zesthome.view.product.detail.adapter;

import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceTagEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.product.detail.activity.ProductDetailActivity;

import java.util.List;

public class RecommendAdapter extends BaseRecyclerAdapter<ProDetailRecommendEntity> {

    /**
     * May be null, in which case every row uses the item's own prices.
     */
    private List<ProDetailPriceEntity> priceList;

    public RecommendAdapter(RecyclerView recyclerView, List<ProDetailRecommendEntity> datas, List<ProDetailPriceEntity> priceList) {
        super(recyclerView, R.layout.pro_recimmend_item, datas);
        this.priceList = priceList;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, final ProDetailRecommendEntity item) {
        holder.setText(R.id.tv_title, item.getName());
        // set when a price entry for this product was found
        boolean isSpecial = false;
        // The tag is reset before the lookup because row views are reused, so a label from an
        // earlier row would otherwise remain.
        holder.setVisibility(R.id.tv_tag, View.GONE);
        holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act);
        // The loop does not stop at the first match, so if several entries share the product id,
        // the last one sets the prices and the tag.
        if (priceList != null) for (ProDetailPriceEntity price : priceList) {
            // The price entry's id must not be null, because equals is called on it.
            if (price.getZmallProductId().equals(item.getZmall_product_id())) {
                holder.setText(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(price.getPrice()))
                        .setText(R.id.tv_price_ori, "￥" + ViewUtils.formatNumberString(price.getBasePrice()));

                holder.setVisibility(R.id.tv_tag, View.GONE);
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act);
                // A bottom price type containing "special" shows the tag with the special text and
                // the special background.
                if (price.getBottom_price_type().contains("special")) {
                    holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                    holder.setText(R.id.tv_tag, R.string.product_state_special);
                    holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act_special);
                }
                // A tag whose name contains the localized "new" string replaces the text but not
                // the background, so a special product that is also new shows "new" on the special
                // background.
                if (!ViewUtils.isEmptyList(price.getTag())) {
                    for (ProDetailPriceTagEntity tag : price.getTag()) {
                        if (tag.getName().contains(ResourceUtils.getString(holder.getContext(), R.string.product_state_new))) {
                            holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                            holder.setText(R.id.tv_tag, R.string.product_state_new);
                            break;
                        }
                    }
                }
                isSpecial = true;
            }
        }

        // No matching price entry was found, so the item's own true and base prices are shown.
        if (!isSpecial) {
            holder.setText(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(item.getTrue_price()))
                    .setText(R.id.tv_price_ori, "￥" + ViewUtils.formatNumberString(item.getBase_price()));
        }

        // This check uses the item's own prices even when a matched entry supplied the displayed
        // ones. INVISIBLE keeps the view's space in the layout.
        if (item.getTrue_price().equals(item.getBase_price())) {
            holder.setVisibility(R.id.tv_price_ori, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_price_ori, View.VISIBLE);
        }

        TextView originalPrice = (TextView) holder.getView(R.id.tv_price_ori);
        // strike through the original price
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.getPaint().setAntiAlias(true);


        ImageView coverView = (ImageView) holder.getView(R.id.iv_cover);
        // setTransitionName exists only from API 21 (Lollipop), so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            coverView.setTransitionName(ActivityNavigator.getTransitionName(holder.getContext()));
        }

        final String productCoverUrl = item.getThumb_url();
        // The same drawable is used while loading and when loading fails.
        ImageLoader.withView(coverView).load(ImageUrlBuilder.build(productCoverUrl)).centerCrop().placeholder(R.drawable.fl03).error(R.drawable.fl03).into(coverView);

        holder.setOnItemClickListener(v -> {
            //点击同类推荐商品
            PageTracker.trackEvent(ProductDetailActivity.class, "点击同类推荐商品");
            // Navigation uses the product id and opens a web page rather than the native detail
            // screen.
            ActivityNavigator.openWebPage(holder.getContext(), item.getZmall_product_id());
        });
    }
}
