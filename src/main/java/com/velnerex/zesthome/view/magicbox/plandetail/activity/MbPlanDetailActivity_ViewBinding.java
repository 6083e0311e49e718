/*
 * Connects an MbPlanDetailActivity to its layout: the constructor looks up each required view by
 * id, casts it, stores it in the matching activity field, and wires the check-all row and cart
 * label to the activity's checkAll and addToCart. unbind reverses this once, clearing the fields
 * and click listeners so the activity no longer references its views.
 */
package com.velnerex.zesthome.view.magicbox.plandetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.scrollview.CustomScrollview;
import com.velnerex.zesthome.view.ToolbarNormal;

public class MbPlanDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * Null after unbind, which is how a second unbind is detected.
	 */
	private MbPlanDetailActivity target;

	/**
	 * Kept so unbind can remove their click listeners.
	 */
	private View checkAllView;
	private View addToCartView;

	/**
	 * A missing view or one of the wrong type makes the Utils lookups throw with the field named
	 * in the message, so every id must exist in the source layout.
	 */
	@UiThread
	public MbPlanDetailActivity_ViewBinding(final MbPlanDetailActivity target, View source)
	{
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNormal.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
		// Looked up once for both the field and the click handler, hence the combined description.
		View view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'checkAll'");
		target.llCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
		checkAllView = view;
		// The debouncing listener lets one click through per frame, so a rapid double tap does not
		// run checkAll twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.checkAll();
			}
		});
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'addToCart'");
		target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
		addToCartView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.addToCart();
			}
		});
		target.lavCart = Utils.findRequiredViewAsType(source, R.id.lav_cart, "field 'lavCart'", LottieAnimationView.class);
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		target.lavAllLoading = Utils.findRequiredViewAsType(source, R.id.lav_all_loading, "field 'lavAllLoading'", LottieAnimationView.class);
		target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyLayout.class);
		target.planHeader = Utils.findRequiredViewAsType(source, R.id.plan_header, "field 'planHeader'", PlanHeader.class);
		target.svData = Utils.findRequiredViewAsType(source, R.id.sv_data, "field 'svData'", CustomScrollview.class);
		target.glLoading = Utils.findRequiredViewAsType(source, R.id.gl_loading, "field 'glLoading'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		MbPlanDetailActivity target = this.target;
		// A second call throws instead of silently doing nothing.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.toolbar = null;
		target.recycler = null;
		target.ivCheck = null;
		target.llCheckAll = null;
		target.tvTotal = null;
		target.tvTotalPrice = null;
		target.tvCart = null;
		target.lavCart = null;
		target.llBottom = null;
		target.lavAllLoading = null;
		target.viewEmpty = null;
		target.planHeader = null;
		target.svData = null;
		target.glLoading = null;

		// Removing the listeners stops the views from holding the activity through their click
		// handlers.
		checkAllView.setOnClickListener(null);
		checkAllView = null;
		addToCartView.setOnClickListener(null);
		addToCartView = null;
	}
}
