/*
 * Shows a plan's details: a swipeable banner with one image per plan, and below it the selectable
 * products of the plan on screen with a running piece count and price. On start the plan id from
 * the intent goes to the presenter, which answers through showPlans and the cart and page loading
 * callbacks. Showing plans fills the product list for the first plan and then builds the banner;
 * each later swipe refills the list for the selected plan. Every selection change in the adapter
 * comes back through its listener to refresh the check-all icon and the totals, and the cart
 * button sends the selected product ids to the presenter.
 */
package com.velnerex.zesthome.view.magicbox.plandetail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ImageLoader;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.presenter.magicbox.plandetail.PlanDetailPresenter;
import com.velnerex.zesthome.presenter.magicbox.plandetail.PlanDetailPresenterImpl;
import com.velnerex.zesthome.entities.response.MbPlanDetailEntity;
import com.velnerex.zesthome.entities.response.MbPlanProDetailEntity;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.scrollview.CustomScrollview;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.magicbox.plandetail.PlanDetailView;
import com.velnerex.zesthome.view.magicbox.plandetail.adapter.PlanProductAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */
public class MbPlanDetailActivity extends BaseActivity implements PlanDetailView
{

	/**
	 * Read from the launching intent in handleIntent and passed to the presenter in initData; null
	 * if the extra is missing.
	 */
	private String planId;

	/**
	 * The id travels under the same extra key that handleIntent reads, so both must change
	 * together.
	 */
	public static Intent newIntent(Context context, String planId)
	{
		return new Intent(context, MbPlanDetailActivity.class)
			.putExtra("id", planId);
	}

	@BindView(R.id.toolbar)
	ToolbarNormal toolbar;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.iv_check)
	ImageView ivCheck;
	@BindView(R.id.ll_check_all)
	LinearLayout llCheckAll;
	@BindView(R.id.tv_total)
	TextView tvTotal;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_cart)
	TextView tvCart;
	@BindView(R.id.lav_cart)
	LottieAnimationView lavCart;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.lav_all_loading)
	LottieAnimationView lavAllLoading;
	@BindView(R.id.view_empty)
	EmptyLayout viewEmpty;
	@BindView(R.id.plan_header)
	PlanHeader planHeader;
	@BindView(R.id.sv_data)
	CustomScrollview svData;
	@BindView(R.id.gl_loading)
	FrameLayout glLoading;

	/**
	 * Taken from the header in initViews rather than bound directly.
	 */
	private ViewPager banner;
	private TextView bannerNum;

	private PlanDetailPresenter presenter;
	private PlanProductAdapter adapter;

	@Override
	protected void handleIntent(Intent intent)
	{
		planId = intent.getStringExtra("id");
	}

	@Override
	protected void initListeners()
	{

	}

	@Override
	protected Object getLayout()
	{
		return R.layout.activity_mb_plan_detail;
	}

	@Override
	protected void initData()
	{
		presenter = new PlanDetailPresenterImpl(this);
		presenter.loadPlanDetail(planId);
	}

	@Override
	protected void initViews()
	{
		recycler.setLayoutManager(new LinearLayoutManager(context));
		recycler.setNestedScrollingEnabled(false);
		recycler.setHasFixedSize(true);
		// The listener reads the adapter field, which is assigned before any selection change can
		// fire; setProducts, row taps and toggleSelectAll all notify it, so the icon and totals
		// follow the selection.
		adapter = new PlanProductAdapter(recycler, new PlanProductAdapter.SelectionListener()
		{
			@Override
			public void onSelectionChanged(boolean isAllChecked)
			{
				//传递事件给Activity，通知更新底部状态
				//当传递进去的是 true 的时候，展示全选图标，否则展示第二张图
				ivCheck.setBackgroundResource(isAllChecked ? R.drawable.btn_check_all : R.drawable.btn_check_normal);
				//把选中的集合传递进去
				updateTotal(adapter.getSelected());
			}
		});
		recycler.setAdapter(adapter);
		// Spaces rows with a 12dp divider in the page background colour, converted to pixels for
		// the screen density.
		recycler.addItemDecoration(new DividerDecoration(DensityUtil.dp2px(context, 12.0F), ContextCompat.getColor(context, R.color.bg_color), 1));

		//初始化banner头部的ui
		banner = planHeader.getBanner();
		bannerNum = planHeader.getBannerNum();
	}

	/**
	 * 当滑动到第i个套餐的时候
	 *
	 * @param plans 所有plan
	 * @param i     对应的下标，显示第i个
	 */
	private void showPlanAt(List<MbPlanDetailEntity> plans, int i)
	{
		// Shows the one-based position, e.g. index 0 of three plans reads 1/3.
		bannerNum.setText((i + 1) + "/" + plans.size());
		final MbPlanDetailEntity entity = plans.get(i);
		toolbar.setTitle(entity.getName());

		//设置完之后，默认为选中所有
		final List<MbPlanProDetailEntity> proList = entity.getProduct();
		//初始化商品数据，并且默认全选
		adapter.setProducts(proList);
		// setProducts has already selected every product and fired the listener; this recomputes
		// the same totals from the full product list.
		updateTotal(proList);
	}

	/**
	 * 迭代计算件数和价格
	 *
	 * @param list 商品列表
	 */
	private void updateTotal(List<MbPlanProDetailEntity> list)
	{
		// Sums true_price times num. A product with an empty price is skipped, an empty num counts
		// as zero pieces, and a non-numeric value makes parseInt or parseDouble throw. For
		// example, prices 12.5 and 8 with nums 2 and empty give 2 pieces and a total of 25.0.
		double price = 0;
		int totalNum = 0;
		for (MbPlanProDetailEntity entity : list)
		{
			if (ViewUtils.isEmptyOrNull(entity.getTrue_price()))
			{
				continue;
			}
			int count;
			if (ViewUtils.isEmptyOrNull(entity.getNum()))
			{
				count = 0;
			}
			else
			{
				count = Integer.parseInt(entity.getNum());
			}
			price += Double.parseDouble(entity.getTrue_price()) * count;

			totalNum += count;
		}
		tvTotal.setText("共" + totalNum + "件");
		tvTotalPrice.setText("合计:￥" + ViewUtils.formatPrice(price));
	}

	@OnClick(R.id.ll_check_all)
	void checkAll()
	{
		// Switches between all and none; the adapter's listener then updates the icon and totals.
		adapter.toggleSelectAll();
	}

	@OnClick(R.id.tv_cart)
	public void addToCart()
	{
		List<String> products = new ArrayList<>();
		// Nothing is sent when no product is selected; selected products with an empty product id
		// are left out, so the presenter may still get an empty list.
		if (adapter.getSelected().size() == 0)
		{
			return;
		}
		for (MbPlanProDetailEntity entity : adapter.getSelected())
		{
			if (!ViewUtils.isEmptyOrNull(entity.getZmall_product_id()))
			{
				products.add(entity.getZmall_product_id());
			}
		}
		presenter.addToCart(products);
	}

	private void setupBanner(final List<MbPlanDetailEntity> plans)
	{
		// One full-size image per plan, in plan order, so the pager position equals the plan index
		// that showPlanAt uses.
		List<View> views = new ArrayList<>();
		LogUtils.error("proDetailEntities->" + plans.size());
		for (MbPlanDetailEntity entity : plans)
		{
			ImageView imageView = new ImageView(context);
			//根据图片比例自动调整View 大小
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader.with(context)
				.load("http://image.shop.example" + entity.getOss_file_src_big())
				.into(imageView);
			views.add(imageView);
		}
		banner.setAdapter(new ViewPagerAdapter(views));
		// Only page selection is handled: each newly selected page refills the products, selects
		// them all and updates the title and counter.
		banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				showPlanAt(plans, position);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

	@Override
	public void showPlans(final List<MbPlanDetailEntity> plans)
	{
		// An empty list switches to the empty state and hides both the content and the bottom bar.
		if (ViewUtils.isEmptyList(plans))
		{
			//显示空布局，并且去除底部
			viewEmpty.setState(1);
			llBottom.setVisibility(View.INVISIBLE);
			svData.setVisibility(View.INVISIBLE);
			return;
		}
		// Only the first plan's id is checked; later plans are shown as given.
		if (ViewUtils.isEmptyOrNull(plans.get(0).getId()))
		{
			viewEmpty.setState(1);
			llBottom.setVisibility(View.INVISIBLE);
			svData.setVisibility(View.INVISIBLE);
			return;
		}
		//展示列表
		llBottom.setVisibility(View.VISIBLE);
		svData.setVisibility(View.VISIBLE);

		//给套餐列表设置初始工作，选中第一页的所有数据。
		showPlanAt(plans, 0);

		setupBanner(plans);
	}

	public void displayCartLoading()
	{
		// INVISIBLE keeps the label's space, so the bottom bar does not shift while the animation
		// plays.
		lavCart.setVisibility(View.VISIBLE);
		tvCart.setVisibility(View.INVISIBLE);
	}

	public void displayCartLabel()
	{
		lavCart.setVisibility(View.GONE);
		tvCart.setVisibility(View.VISIBLE);
	}

	public void showLoadingLayer()
	{
		// Hiding this layer again leaves the content hidden; only showPlans makes it visible.
		glLoading.setVisibility(View.VISIBLE);
		svData.setVisibility(View.INVISIBLE);
	}

	public void hideLoadingLayer()
	{
		glLoading.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Binds the annotated fields and the two click handlers against this activity's views.
		ButterKnife.bind(this);
	}

	@Override
	public void showCartLoading()
	{
		// The four view callbacks just delegate to the display helpers above.
		displayCartLoading();
	}

	@Override
	public void hideCartLoading()
	{
		displayCartLabel();
	}

	@Override
	public void showPageLoading()
	{
		showLoadingLayer();
	}

	@Override
	public void hidePageLoading()
	{
		hideLoadingLayer();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The presenter is created in initData, so this relies on that having run.
		presenter.detach();
	}
}
