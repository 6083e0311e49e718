/*
 * Binds collection items to rows and merges each one with separately loaded price details to pick
 * its tag, prices and sold-out state. A map from product id to checked flag holds the edit-mode
 * selection. setEditMode, selectAll, clearSelection and removeSelected change that map, while row
 * clicks toggle single entries and report them through the Listener. Outside edit mode, a click
 * opens the product page unless the item's price entry is not approved. Price details pile up
 * through addPriceDetails and are looked up by product id on each bind.
 */
package com.velnerex.zesthome.view.usercenter.customized.adapter;

import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceTagEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomizedAdapter extends BaseRecyclerAdapter<CollectionEntity> {

    private Listener listener;
    /**
     * Keyed by product id, so items sharing an id share one checked state. An entry set to false
     * counts as unchecked, the same as a missing one.
     */
    private HashMap<String, Boolean> selected = new HashMap<>();
    public boolean editMode = false;
    private List<ProDetailPriceEntity> priceDetails = new ArrayList<>();


    public CustomizedAdapter(RecyclerView view) {
        super(view, R.layout.item_my_customized);

    }


    @Override
    protected void convert(RecyclerViewHolder holder, int position, CollectionEntity item) {
        holder.setVisibility(R.id.iv_custom, View.VISIBLE);
        holder.setText(R.id.tv_title, item.getName());
        //获取商品的交易价格信息
        String priceSale;
        String priceOri;
        ProDetailPriceEntity priceEntity = null;
        // Linear search on each bind. With no match, the row falls back to the item's own prices
        // and hides the tag.
        for (ProDetailPriceEntity price : priceDetails) {
            if (price.getZmallProductId().equals(item.getZmall_product_id())) {
                priceEntity = price;
                break;
            }
        }
        if(null != priceEntity){
            // The tag starts hidden with the plain background. A bottom price type containing
            // "special" shows it with the special text and background.
            holder.setVisibility(R.id.tv_tag, View.GONE);
            holder.setBackgroundResource(R.id.tv_tag,R.drawable.bg_act);
            if(priceEntity.getBottom_price_type().contains("special")){
                holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                holder.setText(R.id.tv_tag,R.string.product_state_special);
                holder.setBackgroundResource(R.id.tv_tag,R.drawable.bg_act_special);
            }
            if(!ViewUtils.isEmptyList(priceEntity.getTag())){
                // A tag whose name contains the localized "new" text replaces the special text,
                // but any special background already set stays.
                for ( ProDetailPriceTagEntity tag : priceEntity.getTag()) {
                    if(tag.getName().contains(ResourceUtils.getString(holder.getContext(), R.string.product_state_new))){
                        holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                        holder.setText(R.id.tv_tag, R.string.product_state_new);
                        break;
                    }
                }
            }
            priceSale = priceEntity.getPrice();
            priceOri = priceEntity.getBasePrice();
        }else {
            holder.setVisibility(R.id.tv_tag, View.GONE);
            priceSale = item.getBottomPrice();
            priceOri = item.getBasePrice();
        }
        TextView priceOriTv = holder.getView(R.id.tv_price_ori);
        // Differing prices show the sale price plus a struck-through original, e.g. sale 99 and
        // original 129. Equal prices show a single value taken from priceOri.
        if(!priceSale.equals(priceOri)){
            holder.setText(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(priceSale))
                    .setText(R.id.tv_price_ori, "￥" + ViewUtils.formatNumberString(priceOri))
                    .setVisibility(R.id.tv_price_ori, View.VISIBLE);
            // setFlags replaces every paint flag with strike-through, so anti-aliasing has to be
            // switched back on afterwards.
            priceOriTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceOriTv.getPaint().setAntiAlias(true);
        }else {
            holder.setText(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(priceOri))
                    .setVisibility(R.id.tv_price_ori, View.GONE);
        }
        ImageView ivCover = holder.getView(R.id.iv_cover);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivCover.setTransitionName(ActivityNavigator.getTransitionName(holder.getContext()));
        }
        String url = "http://cdn.shop.example" + item.getUrl();
        ImageLoader.withView(ivCover)
                .load(ImageUrlBuilder.fromUrl(url))
                .centerCrop()
                .placeholder(R.drawable.fl03)
                .error(R.drawable.fl03)
                .into(ivCover);
        ImageView checkbox = holder.getView(R.id.checkbox);
        checkbox.setTag(position);
        if (editMode) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }
        // The containsKey check stops a missing entry from being unboxed, which would throw on the
        // null Boolean.
        if (selected.containsKey(item.getZmall_product_id()) &&
                selected.get(item.getZmall_product_id())) {
            checkbox.setImageResource(R.mipmap.mine_icon_choose );
        } else {
            checkbox.setImageResource(R.mipmap.mine_icon_default_white);
        }
        // A separate copy is needed because priceEntity is reassigned in the loop, so the lambda
        // cannot capture it.
        ProDetailPriceEntity matchedPrice = priceEntity;
        holder.setOnClickListener(v->{
            // In edit mode a click flips the checkbox image and the map entry directly, without
            // rebinding the row, then reports the new state. listener is called with no null
            // check, so setListener must come before any click or cart tap.
            if (editMode) {
                if (selected.containsKey(item.getZmall_product_id()) &&
                        selected.get(item.getZmall_product_id())) {
                    checkbox.setImageResource(R.mipmap.mine_icon_default_white);
                    selected.put(item.getZmall_product_id(), false);
                    listener.onItemChecked(item, false);
                } else {
                    checkbox.setImageResource(R.mipmap.mine_icon_choose);
                    selected.put(item.getZmall_product_id(), true);
                    listener.onItemChecked(item, true);
                }

            } else {
                // Only an entry that exists and is not "APPROVED" blocks navigation; items with no
                // price entry still open.
                if(matchedPrice != null && !matchedPrice.getApproval_status().equals("APPROVED")){
                    LogUtils.info("商品已下架");
                }else {
                    ActivityNavigator.openH5Simple(v.getContext(), item.getZmall_product_id(), true);
                }

            }
        });

        holder.setOnClickListener(R.id.iv_add_cart, v->{
            listener.onAddToCart(item);
        });
        // Same approval rule as the click: rows that are not approved swap the cart button for the
        // two sold-out labels.
        if(priceEntity != null && !priceEntity.getApproval_status().equals("APPROVED")){
            holder.setVisibility(R.id.iv_add_cart, View.GONE)
                    .setVisibility(R.id.tv_sold_out_cart, View.VISIBLE)
                    .setVisibility(R.id.tv_sold_out, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.iv_add_cart, View.VISIBLE)
                    .setVisibility(R.id.tv_sold_out_cart, View.GONE)
                    .setVisibility(R.id.tv_sold_out, View.GONE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selected.clear();
        notifyDataSetChanged();
    }

    public void addPriceDetails(List<ProDetailPriceEntity> priceDetails){
        // Appends rather than replaces, so loading the same page twice keeps both copies; convert
        // uses only the first match.
        this.priceDetails.addAll(priceDetails);
        notifyDataSetChanged();
    }

    public List<ProDetailPriceEntity> getPriceDetails() {
        return priceDetails;
    }

    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        // With no data, the leftover selection is cleared and an empty list returned. Otherwise
        // the ids come from the map alone, whether or not they are still in the data.
        if (getData().size() > 0) {
            for (String key : selected.keySet()) {
                if (selected.get(key)) {
                    ids.add(key);
                }
            }
        } else {
            selected.clear();
        }
        return ids;
    }

    public void removeSelected() {
        // Matches are collected first and removed afterwards, so the list being iterated is not
        // changed inside the loop.
        List<CollectionEntity> delList = new ArrayList<>();
        for (CollectionEntity entity : getData()) {
            Boolean flag = selected.get(entity.getZmall_product_id());
            if (flag != null && flag) {
                delList.add(entity);
            }
        }
        for (CollectionEntity del : delList) {
            remove(del);
        }
        selected.clear();
    }

    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            CollectionEntity item = getItem(i);
            selected.put(item.getZmall_product_id(), true);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // An empty list returns true, since no item fails the check. With items A and B where only
        // A is checked, B makes it return false.
        for (int i = 0; i < getData().size(); i++) {
            String proId = getData().get(i).getZmall_product_id();
            if (!selected.containsKey(proId) || !selected.get(proId)) {
                return false;
            }
        }
        return true;
    }

    public interface Listener {
        /**
         * checked is the state after the click: true when the item was just selected.
         */
        void onItemChecked(CollectionEntity item, Boolean checked);
        void onAddToCart(CollectionEntity item);
    }
}
