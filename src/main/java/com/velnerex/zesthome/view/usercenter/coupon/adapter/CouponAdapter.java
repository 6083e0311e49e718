/*
 * Binds each CouponEntity to one item_coupon row. The amount shown depends on the discount type.
 * The colours, state badge and use button depend on the status code, and any status other than the
 * first two is drawn as expired. Every row then shows its description and its start and end times.
 */
package com.velnerex.zesthome.view.usercenter.coupon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.util.DateUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.entities.response.CouponEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

import java.util.Locale;

public class CouponAdapter extends BaseRecyclerAdapter<CouponEntity> {

    public CouponAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_coupon);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, CouponEntity data) {
        // The discount type must not be null, because equals is called on it.
        if (data.getDiscountType().equals("fixDiscount")) {
            holder.setVisibility(R.id.tv_yuan,View.VISIBLE);
            try {
                // A fixed amount is shown as a whole number by truncation, so "50.8" becomes 50. A
                // benefit that is not numeric, or is null, falls back to the raw text.
                holder.setText(R.id.tv_sale_off,String.valueOf((int) Double.parseDouble(data.getBenefit())));
            } catch (Exception e) {
                holder.setText(R.id.tv_sale_off,data.getBenefit());
            }

        } else {
            // Any other type is treated as a rate: the yuan label is hidden and the benefit text
            // gets the 折 suffix.
            holder.setVisibility(R.id.tv_yuan,View.GONE)
                    .setText(R.id.tv_sale_off,data.getBenefit() + "折");
        }

        switch (data.getStatus()) {
            case "STATUS_01":
                holder.setTextColorRes(R.id.tv_sale_des,R.color.color_50);
                holder.setTextColorRes(R.id.tv_sale_off,R.color.color_5f);
                holder.setTextColorRes(R.id.tv_yuan,R.color.color_5f);
                holder.setVisibility(R.id.iv_state,View.GONE)
                        .setText(R.id.tv_state,ResourceUtils.getString(holder.getContext(), R.string.my_coupon_unused_go));
                holder.setOnClickListener(R.id.tv_state, (view)-> {
                            PageTracker.trackEvent(getClass(), "点击立即使用");
                            ActivityNavigator.routeUrl(view.getContext(), "http://m.store.example/cart.html", null);
                        });
                //隐藏未开始优惠券的【立即使用】按钮
                try {
                    // A coupon that has not started hides the use button, and one that has started
                    // shows it. A start time that fails to parse counts as started. Both branches
                    // set visibility explicitly because rows are recycled.
                    long startMillis = DateUtils.parseDateToMillis(data.getStartTime(), "yyyy/MM/dd HH:mm:ss");
                    if (System.currentTimeMillis() < startMillis) {
                        holder.setVisibility(R.id.tv_state, View.GONE);
                    } else {
                        holder.setVisibility(R.id.tv_state, View.VISIBLE);
                    }
                } catch (Exception e) {
                    holder.setVisibility(R.id.tv_state, View.VISIBLE);
                }
                break;
            case "STATUS_02":
                holder.setTextColorRes(R.id.tv_sale_des,R.color.color_be);
                holder.setTextColorRes(R.id.tv_sale_off,R.color.color_be);
                holder.setTextColorRes(R.id.tv_yuan,R.color.color_be);
                // A recycled row may still show the use button from an unused coupon, so it is
                // hidden here.
                holder.setVisibility(R.id.tv_state,View.GONE)
                        .setVisibility(R.id.iv_state,View.VISIBLE)
                        .setImageResource(R.id.iv_state,R.mipmap.mine_coupon_used);
                holder.setOnItemClickListener(null);
                break;
            default:
                holder.setTextColorRes(R.id.tv_sale_des,R.color.color_be);
                holder.setTextColorRes(R.id.tv_sale_off,R.color.color_be);
                holder.setTextColorRes(R.id.tv_yuan,R.color.color_be);
                holder.setVisibility(R.id.tv_state,View.GONE)
                        .setVisibility(R.id.iv_state,View.VISIBLE)
                        .setImageResource(R.id.iv_state,R.mipmap.mine_coupon_over);
                holder.setOnItemClickListener(null);
                break;
        }

        // The date line uses the raw start and end strings, each on its own line.
        holder.setText(R.id.tv_sale_des,data.getDescription())
                .setText(R.id.tv_date,String.format(Locale.CHINA,"起始日期：%s\n截止日期：%s",data.getStartTime(),data.getEndTime()));
    }
}
