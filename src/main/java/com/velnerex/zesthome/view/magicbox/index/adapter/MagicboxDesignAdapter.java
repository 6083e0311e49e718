/*
 * Renders each design as a grid cell from item_mb_plan: a cover image with rounded corners, the
 * design name, and a click that opens that design's plan detail.
 */
package com.velnerex.zesthome.view.magicbox.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ImageLoader;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.entities.response.MBDesignEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

public class MagicboxDesignAdapter extends BaseRecyclerAdapter<MBDesignEntity> {
    public MagicboxDesignAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mb_plan);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final int position,final MBDesignEntity entity) {
        ImageView coverImg = holder.getView(R.id.iv_cover);
        ImageLoader.with(holder.getContext())
                .placeholderAndError(R.drawable.tx)
                .roundCorners(DensityUtil.dip2px(holder.getContext(), 4))
                .load("http://image.example" + entity.getOssTmpPic())
                .into(coverImg);

        holder.setText(R.id.tv_name, entity.getName());

        // Each bind sets a new listener that captures this entity's design photo id.
        holder.setOnClickListener(view -> {
            ActivityNavigator.openMbPlanDetail(holder.getContext(), entity.getDesignPhotoId());
        });
    }
}
