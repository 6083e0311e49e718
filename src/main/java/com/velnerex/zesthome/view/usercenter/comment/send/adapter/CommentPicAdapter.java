/*
 * Grid adapter for the comment photos: items whose path is "add" get view type 100 and the
 * add-tile layout, all others type 200 with a rounded thumbnail loaded from the local file. Each
 * photo tile shows a re-upload label when its upload state is 2, plus an overlay whose height
 * shrinks as its stored progress grows.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.transform.RoundedCornersTransformation;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.uilibrary.base.adapter.DataViewHolder;
import com.velnerex.zesthome.uilibrary.adapter.HeaderFooterAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.view.usercenter.comment.send.activity.SelectedPhoto;

import java.io.File;
import java.util.List;

public class CommentPicAdapter extends HeaderFooterAdapter<SelectedPhoto> {

    public CommentPicAdapter(RecyclerView rv, List<SelectedPhoto> data) {
        super(rv, data);
    }

    @Override
    protected int getDataItemViewType(int position) {
        // The "add" sentinel path selects the add tile; every other path is a photo.
        if (getItem(position).getPhotoPath().equals("add")) {
            return 100;
        }
        return 200;
    }

    @Override
    protected DataViewHolder createDataViewHolder(ViewGroup parent, LayoutInflater inflater, int type) {
        if (type == 100) {
            return new DataViewHolder(inflater.inflate(R.layout.item_add, parent, false));
        } else {
            return new DataViewHolder(inflater.inflate(R.layout.item_pic, parent, false));
        }
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int viewType, int position, SelectedPhoto entity) {
        if (viewType != 100) {
            ImageView ivPic = holder.getView(R.id.iv_pic);
            File image = new File(entity.getPhotoPath());
            ImageLoader.withView(ivPic).load(image).transform(new RoundedCornersTransformation(DensityUtil.dpToPx(holder.getContext(), 6.0F))).into(ivPic);
            TextView tvProgress = holder.getView(R.id.tv_progress);
            View viewProgress = holder.getView(R.id.view_progress);
            // State 2 is the only state that shows text, the re-upload label; states 1 and 0 both
            // clear it.
            if (entity.getUploadState() == 1) {
                tvProgress.setText("");
            } else if (entity.getUploadState() == 2) {
                tvProgress.setText(R.string.comment_re_up);
            } else {
                tvProgress.setText("");
            }
            // The overlay is one grid column's width tall, scaled by the part not yet uploaded.
            // Example: screen width 1080 px and 12 dp = 36 px give 1080 - 216 = 864, a column of
            // 288, and progress 25 gives a height of 288 * 75 / 100 = 216; progress 100 gives 0.
            int diff = ZestHomeApp.getInstance().getAppUtil().getScreenWidth() - DensityUtil.dpToPx(holder.getContext(), 12.0F) * 6;
            double square = MathUtil.divide(diff, 3.0, 8);
            int h = MathUtil.divide(square * (100 - entity.getPosition()), 100.0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            viewProgress.setLayoutParams(params);
            viewProgress.setVisibility(View.VISIBLE);
        }
    }
}
