/*
 * Fragment that shows a product's service guarantees in a three-column grid on a rounded
 * background, plus a shop image that opens a web map page. initViews builds the grid and its
 * adapter, so it must run before showService, which fills or hides the grid from the product's
 * quality list. A tap on the shop image first logs a tracking event and then navigates.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.view.product.detail.activity.ProductDetailActivity;
import com.velnerex.zesthome.view.product.detail.adapter.QualityAdapter;

/**
 * <p>商品服务说明</p>
 */

public class ProductServiceFragment extends BaseFragment {

    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_shop)
    ImageView ivShop;

    private QualityAdapter serviceAdapter;


    public void showService(ProductEntity product) {
        // An empty quality list hides the grid entirely rather than leaving an empty box; product
        // itself must be non-null.
        if (!ViewUtils.isEmptyList(product.getProduct_quality_list())) {
            rvService.setVisibility(View.VISIBLE);
            serviceAdapter.setData(product.getProduct_quality_list());
        } else {
            rvService.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_shop)
    public void shopClick() {
        // The event is attributed to the detail activity class, not to this fragment.
        PageTracker.trackEvent(ProductDetailActivity.class, "点击获取门店地址");
        ActivityNavigator.openH5(context, "http://m.shop.example/map.html", ResourceUtils.getString(context, R.string.product_detail_address), false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Nested scrolling is off so the grid scrolls with its parent instead of taking scroll
        // gestures for itself.
        rvService.setNestedScrollingEnabled(false);
        rvService.setLayoutManager(new GridLayoutManager(context, 3));
        serviceAdapter = new QualityAdapter(rvService);
        rvService.setAdapter(serviceAdapter);

        // The background image is decoded once here and wrapped so its corners are rounded to 4dp,
        // converted to pixels for the screen density; anti-aliasing smooths the curved edges.
        Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_service_bg);
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(getResources(), image);
        rbd.setCornerRadius(DensityUtil.dp2px(context, 4f));
        rbd.setAntiAlias(true);
        llService.setBackground(rbd);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.product_service_fragment;
    }

    @Override
    protected void initData() {

    }
}
