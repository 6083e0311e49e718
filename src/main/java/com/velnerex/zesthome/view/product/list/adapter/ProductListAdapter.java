/*
 * Product grid adapter that shows each SiftProductListEntity's name, image, custom flag and
 * prices. Prices come from two sources: priceList, which bindPrices fills with
 * ProDetailPriceEntity, and otherwise the entity's own bottom and base prices. convert looks a
 * product up in priceList on every bind. bindPrices also repaints the rows already on screen
 * directly. clearPrices empties the list, so later binds fall back to entity prices.
 */
package com.velnerex.zesthome.view.product.list.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.SiftProductListEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceTagEntity;
import com.velnerex.zesthome.uilibrary.ViewHolder;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseRecyclerAdapter<SiftProductListEntity> {
    /**
     * This list grows with every bindPrices call and is emptied only by clearPrices.
     */
    private List<ProDetailPriceEntity> priceList = new ArrayList<>();

    private ProductClickListener listener;

    public interface ProductClickListener {
        void onProductClick(String productId);
    }

    private int spacing;

    public ProductListAdapter(RecyclerView recyclerView, ProductClickListener listener) {
        super(recyclerView, R.layout.layout_item_product);
        spacing = DensityUtil.dp2px(recyclerView.getContext(), 8.0f);
        this.listener = listener;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, SiftProductListEntity entity) {
        holder.setTextValue(R.id.tv_title, entity.getProductName());
        TextView tvOri = (TextView) holder.findView(R.id.tv_price_ori);

        ProDetailPriceEntity priceEntity = null;
        // Linear search by product ID; the first match wins and any later duplicates are ignored.
        for (ProDetailPriceEntity priceEntity1 : priceList) {
            if (priceEntity1.getZmallProductId().equals(entity.getProductId())) {
                priceEntity = priceEntity1;
                break;
            }
        }

        String price, originalPrice;
        if (priceEntity != null) {
            // 特殊价格
            holder.setVisibility(R.id.tv_tag, View.GONE);
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act);
            if (priceEntity.getBottom_price_type().contains("special")) {
                holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.product_state_special);
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act_special);
            }
            // 新品
            if (!ViewUtils.isEmptyList(priceEntity.getTag())) {
                for (ProDetailPriceTagEntity tagEntity : priceEntity.getTag()) {
                    if (tagEntity.getName().contains(ResourceUtils.getString(holder.getContext(), R.string.product_state_new))) {
                        holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                        holder.setTextRes(R.id.tv_tag, R.string.product_state_new);
                        break;
                    }
                }
            }

            price = priceEntity.getPrice(); // 促销价
            originalPrice = priceEntity.getBasePrice();
        } else {
            holder.setVisibility(R.id.tv_tag, View.GONE);

            price = entity.getBottomPrice(); // 最低购买价格
            originalPrice = entity.getBasePrice(); // 原价
        }

        // The comparison is on strings: price "79" and original "99" show ¥79 with a
        // struck-through ¥99, while equal strings show one price. A null price throws here.
        if (!price.equals(originalPrice)) {
            holder.setTextValue(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(price)).setTextValue(R.id.tv_price_ori, "￥" + ViewUtils.formatNumberString(originalPrice))
                    .setVisibility(R.id.tv_price_ori, View.VISIBLE);
            // setFlags replaces every paint flag with strike-through, so anti-aliasing has to be
            // switched back on after it.
            tvOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOri.getPaint().setAntiAlias(true);
        } else {
            holder.setTextValue(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(originalPrice)).setVisibility(R.id.tv_price_ori, View.GONE);
        }

        ImageView iv = (ImageView) holder.findView(R.id.iv_cover);

        // The entity's image path is appended to a fixed host prefix and then passed through
        // ImageUrlBuilder.
        String url = "http://image.cdn.example" + entity.getImage();
        holder.setRootClickListener(v -> {
            listener.onProductClick(entity.getProductId());
        });
        // 是否支持定制
        holder.setVisibility(R.id.iv_custom, entity.getCustomizable().equals("Y") ? View.VISIBLE : View.GONE);

        // The same drawable serves as placeholder while loading and as the image shown on error.
        ImageLoader.withAppContext(holder.getContext()).load(ImageUrlBuilder.build(url)).centerCrop()
                .placeholder(R.drawable.fl02).error(R.drawable.fl02).into(iv);
    }

    /**
     * New prices are appended to priceList and then painted straight onto the visible rows,
     * without notifying the adapter.
     */
    public void bindPrices(List<ProDetailPriceEntity> list) {
        priceList.addAll(list);
        // Each child view is paired with the data item at its adapter position; a child left from
        // the previous data has none and is bound from priceList on the next layout.
        for (int i = 0; i < getRecyclerView().getChildCount(); i++) {
            View item = getRecyclerView().getChildAt(i);
            int position = getRecyclerView().getChildAdapterPosition(item);
            // A child with no adapter position, for example one being removed, is skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String productId = getData().get(position).getProductId();
            // The loop does not break, so if list holds two entries for a product, the last one is
            // what stays on screen.
            for (int j = 0; j < list.size(); j++) {
                if (productId.equals(list.get(j).getZmallProductId())) {
                    ProDetailPriceEntity priceEntity = list.get(j);

                    ViewHolder holder2 = new ViewHolder(item);
                    holder2.setVisibility(R.id.tv_tag, View.GONE);
                    holder2.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act);
                    if (priceEntity.getBottom_price_type().contains("special")) {
                        holder2.setVisibility(R.id.tv_tag, View.VISIBLE);
                        holder2.setTextRes(R.id.tv_tag, R.string.product_state_special);
                        holder2.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act_special);
                    }
                    // 新品
                    if (!ViewUtils.isEmptyList(priceEntity.getTag())) {
                        for (ProDetailPriceTagEntity tagEntity : priceEntity.getTag()) {
                            if (tagEntity.getName().contains(ResourceUtils.getString(holder2.getContext(), R.string.product_state_new))) {
                                holder2.setVisibility(R.id.tv_tag, View.VISIBLE);
                                holder2.setTextRes(R.id.tv_tag, R.string.product_state_new);
                                break;
                            }
                        }
                    }

                    // Unlike convert, there is no fallback here, since a matching price entity is
                    // always present.
                    String price = priceEntity.getPrice(),
                            originalPrice = priceEntity.getBasePrice();

                    TextView tvOri = (TextView) holder2.findView(R.id.tv_price_ori);
                    if (!price.equals(originalPrice)) {
                        holder2.setTextValue(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(price)).setTextValue(R.id.tv_price_ori, "￥" + ViewUtils.formatNumberString(originalPrice))
                                .setVisibility(R.id.tv_price_ori, View.VISIBLE);
                        tvOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOri.getPaint().setAntiAlias(true);
                    } else {
                        holder2.setTextValue(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(originalPrice)).setVisibility(R.id.tv_price_ori,
                                View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Visible rows keep their painted prices until they are next bound.
     */
    public void clearPrices() {
        priceList.clear();
    }
}
