/*
 * Connects the template activity's annotated fields to views in its layout and wires the room and
 * style rows to changeRoom and changeStyle. The constructor looks up each view by id and assigns
 * it straight into the activity's fields. unbind reverses this, clearing those fields and the two
 * click listeners, and it can succeed only once per binding.
 */
package com.velnerex.zesthome.view.magicbox.template.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.view.ToolbarNormal;

public class  MbTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private MbTemplateActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields have been set to
   * null.
   */
  private View rlRoomView;
  private View rlStyleView;

  @UiThread
  public MbTemplateActivity_ViewBinding(MbTemplateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // The row is found as a plain View first so the same object gets both the cast field
    // assignment and the click listener; the description names both for the lookup's failure
    // message.
    View roomView = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'changeRoom'");
    target.rlRoom = Utils.castView(roomView, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = roomView;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two pickers.
    roomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeRoom();
      }
    });
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    View styleView = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'changeStyle'");
    target.rlStyle = Utils.castView(styleView, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    rlStyleView = styleView;
    styleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeStyle();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbTemplateActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRoom = null;
    target.rlRoom = null;
    target.tvStyle = null;
    target.rlStyle = null;
    target.recycler = null;
    target.viewEmpty = null;

    // Listeners are removed through the saved views because the activity fields that pointed at
    // them were cleared above.
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    rlStyleView.setOnClickListener(null);
    rlStyleView = null;
  }
}
