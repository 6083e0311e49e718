/*
 * Connects ParamFragment's nine view fields (specification image and container, attribute list and
 * container, packaging image and container, material list and container, and the "more" link) to
 * the views with matching ids under the given root, and sets them all back to null on unbind.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must provide every one of them.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class ParamFragment_ViewBinding implements Unbinder {
    private ParamFragment target;

    @UiThread
    public ParamFragment_ViewBinding(ParamFragment target, View source) {
        // target is kept so unbind can later clear the very fragment these fields were set on.
        this.target = target;
        target.ivSpecification = Utils.findRequiredViewAsType(source, R.id.iv_specification, "field 'ivSpecification'", ImageView.class);
        target.llSpecification = Utils.findRequiredViewAsType(source, R.id.ll_specification, "field 'llSpecification'", LinearLayout.class);
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.ivPacking = Utils.findRequiredViewAsType(source, R.id.iv_packing, "field 'ivPacking'", ImageView.class);
        target.llPacking = Utils.findRequiredViewAsType(source, R.id.ll_packing, "field 'llPacking'", LinearLayout.class);
        target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerView.class);
        target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
        target.tvMsgMore = Utils.findRequiredViewAsType(source, R.id.tv_msg_more, "field 'tvMsgMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParamFragment target = this.target;
        // A second call throws, because the first call sets target to null; the fragment's fields
        // are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views. Code that uses them after unbind, such as
        // bindProduct, would hit null fields.
        target.ivSpecification = null;
        target.llSpecification = null;
        target.rvMsg = null;
        target.llMsg = null;
        target.ivPacking = null;
        target.llPacking = null;
        target.rvMaterial = null;
        target.llMaterial = null;
        target.tvMsgMore = null;
    }
}
