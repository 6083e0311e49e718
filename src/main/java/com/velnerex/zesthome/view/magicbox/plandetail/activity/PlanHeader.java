/*
 * Header view that inflates its own layout into itself and exposes the banner pager and its page
 * counter to the hosting screen.
 */
package com.velnerex.zesthome.view.magicbox.plandetail.activity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;

/**
 * 套餐详情-头部banner
 */
public class PlanHeader extends LinearLayout
{
	public PlanHeader(Context context)
	{
		super(context);

		initViews();
	}

	public PlanHeader(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);

		initViews();
	}

	public PlanHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initViews();
	}

	@BindView(R.id.banner)
	ViewPager banner;
	@BindView(R.id.banner_num)
	TextView bannerNum;

	/**
	 * Every constructor calls this, so both fields are bound as soon as the header exists; bind
	 * runs after inflate because the views must be children first.
	 */
	private void initViews()
	{
		inflate(getContext(), R.layout.header_plan_detail, this);
		ButterKnife.bind(this);
	}

	public ViewPager getBanner()
	{
		return banner;
	}

	public TextView getBannerNum()
	{
		return bannerNum;
	}
}
