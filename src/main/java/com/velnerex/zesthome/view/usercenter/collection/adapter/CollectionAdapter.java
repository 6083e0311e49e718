/*
 * Binds saved-collection items to rows showing a title, price, tag, image, sold-out state and an
 * edit-mode check mark. A price entry from addPriceEntities, matched by product id, takes
 * precedence over the prices on the item itself. Selection lives in a map from product id to a
 * flag. In edit mode a click toggles that flag and reports the change to the listener; otherwise
 * it opens the product page. setEditMode, selectAll and clearSelection rewrite the map and redraw,
 * while getSelectedIds and removeSelected read it.
 */
package com.velnerex.zesthome.view.usercenter.collection.adapter;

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
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceTagEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionAdapter extends BaseRecyclerAdapter<CollectionEntity>{
    /**
     * Keyed by product id rather than position, so a selection follows its item when rows are
     * removed; an entry may hold false after deselection.
     */
    private HashMap<String, Boolean> selectedMap = new HashMap<>();
    private OnItemActionListener listener;

    /**
     * Public and also set through setEditMode; assigning it directly skips clearing the selection
     * and redrawing.
     */
    public boolean editMode = false;
    /**
     * Only grows, because addPriceEntities appends, so the earliest entry for an id wins the
     * lookup in convert.
     */
    private List<ProDetailPriceEntity> priceList = new ArrayList<>();

    public CollectionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_collection);
    }


    @Override
    protected void convert(RecyclerViewHolder holder,
                           int position,
                           CollectionEntity entity) {
        holder.setText(R.id.tv_title, entity.getName());
        holder.setVisibility(R.id.iv_custom, entity.getIs_customsize() == 1 ? View.VISIBLE : View.GONE);

        // Linear search by product id for each bound row; the first match is used, and null means
        // there is no price entry.
        ProDetailPriceEntity priceEntity = null;
        for (ProDetailPriceEntity detailPriceEntity : priceList) {
            if (detailPriceEntity.getZmallProductId()
                    .equals(entity.getZmall_product_id())) {
                priceEntity = detailPriceEntity;
                break;
            }
        }

        String price, basePrice;
        if (priceEntity != null) {
            // The tag is reset to hidden with the default background on each bind because the
            // holder is reused from other rows.
            holder.setVisibility(R.id.tv_tag, View.GONE);
            holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act);
            if (priceEntity.getBottom_price_type().contains("special")) {
                holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                holder.setTextRes(R.id.tv_tag, R.string.product_state_special);
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.bg_act_special);
            }
            // A tag whose name contains the new-product string overrides the text set above, but
            // the special background stays when both apply.
            if (!ViewUtils.isEmptyList(priceEntity.getTag())) {
                for (ProDetailPriceTagEntity tag : priceEntity.getTag()) {
                    if (tag.getName().contains(ResourceUtils.getString(holder.getContext(), R.string.product_state_new))) {
                        holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                        holder.setTextRes(R.id.tv_tag, R.string.product_state_new);
                        break;
                    }
                }
            }

            price = priceEntity.getPrice();
            basePrice = priceEntity.getBasePrice();
        } else {
            holder.setVisibility(R.id.tv_tag, View.GONE);
            price = entity.getBottomPrice();
            basePrice = entity.getBasePrice();
        }

        TextView tvOriPrice = (TextView) holder.getView(R.id.tv_price_ori);
        // Equal prices show only the base price. Different prices show the sale price plus the
        // base price struck through; for example, price 99 and base 129 show both, with 129
        // crossed out.
        if (!price.equals(basePrice)) {
            holder.setText(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(price))
                    .setText(R.id.tv_price_ori, "￥" + ViewUtils.formatNumberString(basePrice))
                    .setVisibility(R.id.tv_price_ori, View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing has to be turned back on next.
            tvOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriPrice.getPaint().setAntiAlias(true);
        } else {
            holder.setText(R.id.tv_price_sale, "￥" + ViewUtils.formatNumberString(basePrice))
                    .setVisibility(R.id.tv_price_ori, View.GONE);
        }

        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivCover.setTransitionName(ActivityNavigator.getTransitionName(holder.getContext()));
        }

        String imgUrl = "http://image.homestore.example" + entity.getUrl();
        ImageLoader.withView(ivCover)
                .load(ImageUrlBuilder.build(imgUrl))
                .centerCrop()
                .placeholder(R.drawable.fl02)
                .error(R.drawable.fl02)
                .into(ivCover);

        ImageView checkBox = (ImageView) holder.getView(R.id.checkbox);
        checkBox.setTag(position);
        if (editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The check icon is set from the map on every bind, even while hidden, because a reused
        // holder may carry another row's icon.
        if (selectedMap.containsKey(entity.getZmall_product_id())
                && selectedMap.get(entity.getZmall_product_id())) {
            checkBox.setImageResource(R.mipmap.mine_icon_choose);
        } else {
            checkBox.setImageResource(R.mipmap.mine_icon_default_white);
        }

        // Effectively final copy so the click lambdas can capture the matched price entry.
        ProDetailPriceEntity finalPriceEntity = priceEntity;
        holder.setOnItemClickListener(view -> {
            // The icon is updated in place rather than through a redraw, and the listener is told
            // of each toggle with the new flag.
            if (editMode) {
                if (selectedMap.containsKey(entity.getZmall_product_id())
                        && selectedMap.get(entity.getZmall_product_id())) {
                    checkBox.setImageResource(R.mipmap.mine_icon_default_white);
                    selectedMap.put(entity.getZmall_product_id(), false);
                    listener.onItemCheckedChanged(entity, false);
                } else {
                    checkBox.setImageResource(R.mipmap.mine_icon_choose);
                    selectedMap.put(entity.getZmall_product_id(), true);
                    listener.onItemCheckedChanged(entity, true);
                }
            } else {
                // Items with no price entry count as available; only an entry whose approval
                // status is not APPROVED blocks opening, and then the click just logs.
                if (finalPriceEntity == null || finalPriceEntity.getApproval_status()
                        .equals("APPROVED")) {
                    ActivityNavigator.openWebPage(holder.getContext(), entity.getZmall_product_id());
                } else {
                    LogUtils.info("商品已下架");
                }
            }
        })
                .setOnClickListener(R.id.tv_alike, view -> listener.onAlikeClick(entity))
                .setOnClickListener(R.id.iv_add_cart, view -> listener.onItemClick(entity));

        // Same approval rule as the click: a non-approved price entry hides add-to-cart and shows
        // both sold-out labels, otherwise the reverse.
        if (finalPriceEntity != null
                && !finalPriceEntity.getApproval_status().equals("APPROVED")) {
            holder.setVisibility(R.id.iv_add_cart, View.GONE)
                    .setVisibility(R.id.tv_sold_out_cart, View.VISIBLE)
                    .setVisibility(R.id.tv_sold_out, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_add_cart, View.VISIBLE)
                    .setVisibility(R.id.tv_sold_out_cart, View.GONE)
                    .setVisibility(R.id.tv_sold_out, View.GONE);
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Switching mode in either direction drops all selections and redraws every row.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without removing older entries, then redraws every row so the prices refresh.
     */
    public void addPriceEntities(List<ProDetailPriceEntity> priceEntityList) {
        priceList.addAll(priceEntityList);
        notifyDataSetChanged();
    }

    public List<ProDetailPriceEntity> getPriceEntities() {
        return priceList;
    }

    public interface OnItemActionListener {
        void onItemClick(CollectionEntity entity);
        void onAlikeClick(CollectionEntity entity);
        void onItemCheckedChanged(CollectionEntity entity, Boolean checked);
    }

    /**
     * Returns only ids flagged true. When there are no items, the map is cleared and an empty list
     * is returned.
     */
    public List<String> getSelectedIds() {
        List<String> extras = new ArrayList<>();
        if (getData().size() > 0) {
            for (String id : selectedMap.keySet()) {
                if (selectedMap.get(id)) {
                    extras.add(id);
                }
            }
        } else {
            selectedMap.clear();
        }
        return extras;
    }

    public void removeSelected() {
        // Matches are gathered in a separate list before removal, which keeps removal out of the
        // loop over getData().
        List<CollectionEntity> removeList = new ArrayList<>();
        for (CollectionEntity entity : getData()) {
            Boolean isSelected = selectedMap.get(entity.getZmall_product_id());
            if (isSelected != null && isSelected) {
                removeList.add(entity);
            }
        }

        for (CollectionEntity entity : removeList) {
            remove(entity);
        }
        // Clearing afterwards also drops flags for ids that are no longer present.
        selectedMap.clear();
    }

    /**
     * Marks each current item's id as true; ids selected earlier that are no longer present stay
     * in the map.
     */
    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            CollectionEntity entity = getItem(i);
            selectedMap.put(entity.getZmall_product_id(), true);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * True only if every current item's id is flagged true; an empty list counts as all selected.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < getData().size(); i++) {
            String entityId = getData().get(i).getZmall_product_id();
            if (!selectedMap.containsKey(entityId) || !selectedMap.get(entityId)) {
                return false;
            }
        }

        return true;
    }
}
