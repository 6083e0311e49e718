/*
 * Connects ToolbarNormal's @BindView fields to the child views of a given source view, and clears
 * them again on unbind. The constructor looks up each id under source and assigns it to the
 * matching field, failing when a required view is missing or has another type. unbind works once;
 * a second call throws because the target reference is already cleared.
 */
package com.velnerex.zesthome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;

public class ToolbarNormal_ViewBinding implements Unbinder {
    private ToolbarNormal target;

    @UiThread
    public ToolbarNormal_ViewBinding(ToolbarNormal target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the view cannot be found or
        // cast.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
        target.lavWait = Utils.findRequiredViewAsType(source, R.id.lav_wait, "field 'lavWait'", LottieAnimationView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolbarNormal target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a repeat unbind hit the IllegalStateException branch
            // above.
            this.target = null;

            target.backBtn = null;
            target.titleTv = null;
            target.rightTv = null;
            target.lavWait = null;
            target.rightIv = null;
            target.ibSearch = null;
            target.rlTop = null;
            target.tvCount = null;
        }
    }
}
