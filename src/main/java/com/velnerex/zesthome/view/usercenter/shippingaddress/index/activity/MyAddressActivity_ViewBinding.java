/*
 * Resolves the activity's list, toolbar, refresh layout and empty layout from a source view into
 * its fields, and nulls them on unbind as a butterknife Unbinder. Each lookup casts the found view
 * to the field's type, and the label string names the field for the error the library raises when
 * a required view is missing. unbind has to run after this constructor has filled the fields.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
        this.target = target;

        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
        target.refreshAddress = Utils.findRequiredViewAsType(source, R.id.refresh_address, "field 'refreshAddress'", SmartRefreshLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressActivity target = this.target;
        // unbind succeeds only once: the reference is cleared before the fields, so a repeated
        // call throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddress = null;
        target.toolbar = null;
        target.refreshAddress = null;
        target.viewEmpty = null;
    }
}
