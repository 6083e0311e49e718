/*
 * Binds each template to a grid cell that shows its rounded cover image and its name. Tapping a
 * cell passes that template's camerasetting id to UnityLauncher.launchSecondSceneAdd.
 */
package com.velnerex.zesthome.view.magicbox.template.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ImageLoader;
import com.velnerex.zesthome.entities.response.MbTemplateChooseEntity;
import com.velnerex.zesthome.navigation.UnityLauncher;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

public class TemplateChooseAdapter extends BaseRecyclerAdapter<MbTemplateChooseEntity> {

    public TemplateChooseAdapter(RecyclerView recyclerView) {
        // Every cell inflates item_mb_plan, and the recycler is handed to the base class.
        super(recyclerView, R.layout.item_mb_plan);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, MbTemplateChooseEntity bean) {
        ImageView cover = (ImageView) holder.getView(R.id.iv_cover);
        // The cover loads from getSoft_pic with 4 dp rounded corners, showing R.drawable.tx while
        // loading or on failure.
        ImageLoader.with(holder.getItemView().getContext())
                .placeholderAndError(R.drawable.tx)
                .roundCorners(DensityUtil.dp2px(holder.getItemView(), 4.0F))
                .load(bean.getSoft_pic()).into(cover);

        holder.setText(R.id.tv_name, bean.getName());
        // The listener captures bean, so each cell launches with its own template's id even after
        // holders are recycled and rebound.
        holder.setOnClickListener(v -> UnityLauncher.launchSecondSceneAdd(v.getContext(), bean.getCamerasetting_id()));
    }
}
