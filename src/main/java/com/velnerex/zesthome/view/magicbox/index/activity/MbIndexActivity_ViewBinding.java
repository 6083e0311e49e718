/*
 * Binds MbIndexActivity's annotated fields to views in a given source hierarchy and wires click
 * listeners to its handler methods, then undoes both in unbind. The constructor resolves each view
 * by id and fails if a required one is missing or has the wrong type. It keeps its own references
 * to the seven clickable views so their listeners can be removed later. unbind may run only once
 * per binding: it clears the target reference first, then nulls every field and listener.
 */
package com.velnerex.zesthome.view.magicbox.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.scrollview.CustomScrollview;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MbIndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MbIndexActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other view fields
   * below.
   */
  private View viewRlRoom;

  private View viewRlStyle;

  private View viewIvDesign1;

  private View viewIvDesign2;

  private View viewIvDesign3;

  private View viewRlRoomOuter;

  private View viewRlStyleOuter;

  @UiThread
  public MbIndexActivity_ViewBinding(final MbIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description names the field
    // in the exception thrown when the view is absent.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // Clickable views are found first, cast separately, stored, then given a listener; the
    // description names both the field and the handler, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'changeRoom'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    viewRlRoom = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession and forwards
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeRoom();
      }
    });
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'changeStyle'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    viewRlStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeStyle();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", CustomScrollview.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
    // The three design images share designClick, which receives the clicked view and switches on
    // its id.
    view = Utils.findRequiredView(source, R.id.iv_design_1, "field 'ivDesign1' and method 'designClick'");
    target.ivDesign1 = Utils.castView(view, R.id.iv_design_1, "field 'ivDesign1'", ImageView.class);
    viewIvDesign1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.designClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_design_2, "field 'ivDesign2' and method 'designClick'");
    target.ivDesign2 = Utils.castView(view, R.id.iv_design_2, "field 'ivDesign2'", ImageView.class);
    viewIvDesign2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.designClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_design_3, "field 'ivDesign3' and method 'designClick'");
    target.ivDesign3 = Utils.castView(view, R.id.iv_design_3, "field 'ivDesign3'", ImageView.class);
    viewIvDesign3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.designClick(v);
      }
    });
    target.tvRoomOuter = Utils.findRequiredViewAsType(source, R.id.tv_room_outer, "field 'tvRoomOuter'", TextView.class);
    // The outer room and style bars get the same changeRoom and changeStyle handlers as the inner
    // ones, so either copy of the filter bar opens the same picker.
    view = Utils.findRequiredView(source, R.id.rl_room_outer, "field 'rlRoomOuter' and method 'changeRoom'");
    target.rlRoomOuter = Utils.castView(view, R.id.rl_room_outer, "field 'rlRoomOuter'", RelativeLayout.class);
    viewRlRoomOuter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeRoom();
      }
    });
    target.tvStyleOuter = Utils.findRequiredViewAsType(source, R.id.tv_style_outer, "field 'tvStyleOuter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_style_outer, "field 'rlStyleOuter' and method 'changeStyle'");
    target.rlStyleOuter = Utils.castView(view, R.id.rl_style_outer, "field 'rlStyleOuter'", RelativeLayout.class);
    viewRlStyleOuter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeStyle();
      }
    });
    target.llOuter = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'llOuter'", LinearLayout.class);
    target.llInner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MbIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.tvRoom = null;
    target.rlRoom = null;
    target.tvStyle = null;
    target.rlStyle = null;
    target.recycler = null;
    target.svIndex = null;
    target.refresh = null;
    target.viewEmpty = null;
    target.ivDesign1 = null;
    target.ivDesign2 = null;
    target.ivDesign3 = null;
    target.tvRoomOuter = null;
    target.rlRoomOuter = null;
    target.tvStyleOuter = null;
    target.rlStyleOuter = null;
    target.llOuter = null;
    target.llInner = null;
    target.tvPlanTitle = null;

    // Listeners are removed before the stored references are dropped, so the views no longer hold
    // callbacks that point back at the activity.
    viewRlRoom.setOnClickListener(null);
    viewRlRoom = null;
    viewRlStyle.setOnClickListener(null);
    viewRlStyle = null;
    viewIvDesign1.setOnClickListener(null);
    viewIvDesign1 = null;
    viewIvDesign2.setOnClickListener(null);
    viewIvDesign2 = null;
    viewIvDesign3.setOnClickListener(null);
    viewIvDesign3 = null;
    viewRlRoomOuter.setOnClickListener(null);
    viewRlRoomOuter = null;
    viewRlStyleOuter.setOnClickListener(null);
    viewRlStyleOuter = null;
  }
}
