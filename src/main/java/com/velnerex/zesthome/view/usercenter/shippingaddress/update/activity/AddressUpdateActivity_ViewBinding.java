/*
 * Binds AddressUpdateActivity's five view fields to layout views by id and routes clicks on the
 * area field to onViewClicked. unbind nulls the fields and removes that listener again.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.update.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.view.ToolbarNormal;

public class AddressUpdateActivity_ViewBinding implements Unbinder {
  private AddressUpdateActivity target;

  private View areaView;

  @UiThread
  public AddressUpdateActivity_ViewBinding(final AddressUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent from the layout or the view is not the expected
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.uiiName = Utils.findRequiredViewAsType(source, R.id.uii_name, "field 'uiiName'", UserInputItem.class);
    target.uiiMobile = Utils.findRequiredViewAsType(source, R.id.uii_mobile, "field 'uiiMobile'", UserInputItem.class);
    view = Utils.findRequiredView(source, R.id.uii_area, "field 'uiiArea' and method 'onViewClicked'");
    target.uiiArea = Utils.castView(view, R.id.uii_area, "field 'uiiArea'", UserInputItem.class);
    // The area view is kept here so that unbind can still remove its listener after the target's
    // field has been cleared.
    areaView = view;
    // The debouncing listener drops clicks that come in rapid succession, so a double tap does not
    // request the region list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.uiiAddress = Utils.findRequiredViewAsType(source, R.id.uii_address, "field 'uiiAddress'", UserInputItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressUpdateActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.uiiName = null;
    target.uiiMobile = null;
    target.uiiArea = null;
    target.uiiAddress = null;

    areaView.setOnClickListener(null);
    areaView = null;
  }
}
