/*
 * Binds each MbMinePlanEntity to an item_mb_mine row: it sets the download controls by whether a
 * file source exists, loads the cover, shows the name and wires four click targets. A cover click
 * opens the plan detail screen directly. The download, edit and delete icons forward to a
 * PlanActionListener, which the hosting MinePlanFragment implements. The editable flag is passed
 * unchanged as the published argument of onSetPublished.
 */
package com.velnerex.zesthome.view.magicbox.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ImageLoader;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.MbMinePlanEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;

/**
 * Describe: 设计适配器
 */

public class PlanAdapter extends BaseRecyclerAdapter<MbMinePlanEntity> {

    private PlanActionListener listener;
    /**
     * Fixed at construction for every row. The fragment sets it to true for any type other than
     * "upload".
     */
    private boolean editable;

    public PlanAdapter(RecyclerView vRecycler, PlanActionListener listener, boolean editable) {
        super(vRecycler, R.layout.item_mb_mine);
        this.listener = listener;
        this.editable = editable;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, MbMinePlanEntity bean) {

        // When the file source is empty or null, the download icon is hidden and the no-download
        // label is shown in its place. Otherwise the reverse applies.
        if (ViewUtils.isEmptyOrNull(bean.getOss_file_src())){
            holder.setVisibility(R.id.itv_download, View.GONE);
            holder.setVisibility(R.id.tv_download_none, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.itv_download, View.VISIBLE);
            holder.setVisibility(R.id.tv_download_none, View.GONE);
        }

        ImageView ivCover = holder.findView(R.id.iv_cover);
        // The middle image is preferred, and the temporary picture is used when it is empty or
        // null. For example, an empty middle image and a temporary picture of /p.jpg load the
        // fixed prefix followed by /p.jpg, with a placeholder shown on error.
        ImageLoader.with(holder.getContext())
                .load("http://image.shop.example" + (ViewUtils.isEmptyOrNull(bean.getMiddle_img()) ? bean.getOss_tmp_pic() : bean.getMiddle_img()))
                .placeholderAndError(R.drawable.adv02)
                .disableCompression()
                .into(ivCover);

        holder
                .setTextValue(R.id.tv_name, bean.getName())
                .setChildClickListener(R.id.iv_cover, view -> {
                    // With an empty or null design id, a cover click does nothing.
                    if(!ViewUtils.isEmptyOrNull(bean.getDesignphoto_id())) {
                        ActivityNavigator.openMbPlanDetail(holder.getContext(), bean.getDesignphoto_id());
                    }
                })
                .setChildClickListener(R.id.itv_download, view -> listener.onDownload(bean))
                .setChildClickListener(R.id.itv_edit, view -> listener.onSetPublished(bean, editable))
                .setChildClickListener(R.id.itv_del, view -> listener.onDelete(bean));
    }

    /**
     * Implemented by the hosting screen to act on a row's download, edit and delete icons.
     */
    public interface PlanActionListener {

        void onDelete(MbMinePlanEntity bean);

        void onSetPublished(MbMinePlanEntity bean, boolean published);

        void onDownload(MbMinePlanEntity bean);
    }
}
