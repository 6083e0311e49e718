/*
 * Fills VideoLayout's six view fields from views found by id in the source view, checking each
 * against its class, and unbind sets all six back to null. VideoLayout binds itself right after
 * inflating video_layout, so each id here must exist in that layout. If one is missing, the lookup
 * throws and constructing the view fails.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.WidthEqualHeightImageView;

public class VideoLayout_ViewBinding implements Unbinder {
    /**
     * The first unbind clears this, which makes a second unbind throw instead of nulling the
     * fields again.
     */
    private VideoLayout target;

    @UiThread
    public VideoLayout_ViewBinding(VideoLayout target, View source) {
        this.target = target;

        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
        // The two WidthEqualHeightImageView lookups fail if the layout holds a plain ImageView at
        // those ids.
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", WidthEqualHeightImageView.class);
        target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", WidthEqualHeightImageView.class);
        target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video = null;
        target.ivPlay = null;
        target.ivVolume = null;
        target.rlTool = null;
        target.ivVideo = null;
        target.pbProgress = null;
    }
}
