/*
 * Shows a product's parameter section: a specification image, a list of extra attributes, a
 * packaging image and a list of material images. There is no presenter; the host pushes a
 * ProductEntity through bindProduct, which rebuilds the list setup and then shows or hides each
 * section based on its data. The specification image opens a zoom viewer that reads the most
 * recently bound product when it is tapped.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseSimpleFragment;
import com.velnerex.zesthome.core.image.ImageLoader;
import com.velnerex.zesthome.core.image.url.ImageUrlBuilder;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.response.ProductDetailExtraProEntity;
import com.velnerex.zesthome.entities.response.ProductDetailImgEntitiy;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.zoomview.viewer.ImageZoomer;
import com.velnerex.zesthome.uilibrary.zoomview.viewer.ZoomCallback;
import com.velnerex.zesthome.view.product.detail.adapter.ExtraAdapter;
import com.velnerex.zesthome.view.product.detail.adapter.ProductImageAdapter;
import com.velnerex.zesthome.view.product.detail.activity.ProductDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParamFragment extends BaseSimpleFragment {

    @BindView(R.id.iv_specification)
    ImageView ivSpecification;
    @BindView(R.id.ll_specification)
    LinearLayout llSpecification;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.iv_packing)
    ImageView ivPacking;
    @BindView(R.id.ll_packing)
    LinearLayout llPacking;
    @BindView(R.id.rv_material)
    RecyclerView rvMaterial;
    @BindView(R.id.ll_material)
    LinearLayout llMaterial;
    @BindView(R.id.tv_msg_more)
    TextView tvMsgMore;


    /**
     * Runs on every bindProduct, so old rows are removed and the single decoration added below is
     * taken out first; without that, each bind would stack another 12dp spacer on rvMaterial.
     */
    private void setupViews() {
        rvMsg.removeAllViews();
        rvMaterial.removeAllViews();

        if (rvMaterial.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = rvMaterial.getItemDecorationAt(0);
            if (itemDecoration != null) rvMaterial.removeItemDecoration(itemDecoration);
        }

        rvMsg.setLayoutManager(new LinearLayoutManager(context));
        rvMsg.setNestedScrollingEnabled(false);

        rvMaterial.addItemDecoration(new DividerDecoration(DensityUtil.dp2px(context, 12.0F), ResourceUtils.getColor(context, R.color.transparent), 1));
        rvMaterial.setLayoutManager(new LinearLayoutManager(context));
        rvMaterial.setNestedScrollingEnabled(false);
        // productEntity is read when the image is tapped, not when the listener is set, so it
        // always zooms the latest bound product. The image is only visible when that product's
        // specification list is non-empty, so get(0) has an entry.
        ivSpecification.setOnClickListener(v -> {
            ImageZoomer<String> imageZoomer = new ImageZoomer<>(context);
            List<ProductDetailImgEntitiy> productDetailImgEntitiyList = productEntity.getImg().get_$4();
            String url = "http://image.homeshop.example" + productDetailImgEntitiyList.get(0).getUrl();
            imageZoomer.show(url, ivSpecification, new ZoomCallback<String>() {
            });
        });
    }

    private ProductEntity productEntity;
    /**
     * Views must already be bound when this is called, because setupViews uses them before the
     * rvMsg null check. A null product returns after the reset, leaving each section's visibility
     * as the previous bind set it.
     */
    public void bindProduct(ProductEntity productEntity) {

        setupViews();

        this.productEntity = productEntity;

        if (productEntity == null || rvMsg == null) {
            return;
        }

//        显示商品规格
        if (!ViewUtils.isEmptyList(productEntity.getImg().get_$4())) {
            llSpecification.setVisibility(View.VISIBLE);
            ivSpecification.setVisibility(View.VISIBLE);
            ImageLoader.withView(ivSpecification)
                    .load(ImageUrlBuilder.build("http://image.homeshop.example" + productEntity.getImg().get_$4().get(0).getUrl()))
                    .placeholder(R.drawable.fl01)
                    .error(R.drawable.fl01)
                    .fitCenter()
                    .into(ivSpecification);
        } else {
            llSpecification.setVisibility(View.GONE);
            ivSpecification.setVisibility(View.GONE);
        }

        if (!ViewUtils.isEmptyList(productEntity.getExtra().getProductExtra())) {
            rvMsg.setVisibility(View.VISIBLE);
            List<ProductDetailExtraProEntity> extraList = productEntity.getExtra().getProductExtra();
            // Attributes with a null or empty value are dropped, then the rest are reversed; e.g.
            // eight attributes with one empty value leave seven, five are shown, and the link
            // opens all seven in reversed order.
            List<ProductDetailExtraProEntity> list = new ArrayList<>();
            for (ProductDetailExtraProEntity productDetailExtraProEntity : extraList) {
                if (!TextUtils.isEmpty(productDetailExtraProEntity.getValue())) {
                    list.add(productDetailExtraProEntity);
                }
            }
            Collections.reverse(list);
            if (!ViewUtils.isEmptyList(list) && list.size() > 5) {
                tvMsgMore.setVisibility(View.VISIBLE);
                // The preview uses a sublist of a copy, so the full list captured by the click
                // handler is a separate list.
                List<ProductDetailExtraProEntity> mList = new ArrayList<>(list);
                rvMsg.setAdapter(new ExtraAdapter(rvMsg, mList.subList(0, 5)));
                tvMsgMore.setOnClickListener(view -> {
                    ActivityNavigator
                            .openProParams(context,
                                    list);
                    PageTracker.trackEvent(
                            ProductDetailActivity.class,
                            "点击商品信息的查看更多"
                    );
                });
            } else {
                tvMsgMore.setVisibility(View.GONE);
                rvMsg.setAdapter(new ExtraAdapter(rvMsg, list));
            }
        } else {
            tvMsgMore.setVisibility(View.GONE);
            rvMsg.setVisibility(View.GONE);
        }

//        包装清单
        if (!ViewUtils.isEmptyOrNull(productEntity.getProductpackaging())) {
            llPacking.setVisibility(View.VISIBLE);
            ivPacking.setVisibility(View.VISIBLE);
            ImageLoader.withView(ivPacking)
                    .load(ImageUrlBuilder
                            .build(productEntity.getProductpackaging().startsWith("http") ?
                                    productEntity.getProductpackaging() :
                                    "http://image.homeshop.example" + productEntity.getProductpackaging()))
                    .placeholder(R.drawable.fl01)
                    .error(R.drawable.fl01)
                    .centerCrop()
                    .into(ivPacking);
        } else {
            ivPacking.setVisibility(View.GONE);
            llPacking.setVisibility(View.GONE);
        }

        // Material images go to a new ProductImageAdapter on each bind; an empty or missing array
        // hides the section and its header.
        if (!ViewUtils.isEmptyList(productEntity.getAdvert_image_array())) {
            llMaterial.setVisibility(View.VISIBLE);
            rvMaterial.setVisibility(View.VISIBLE);
            rvMaterial.setAdapter(new ProductImageAdapter(rvMaterial, productEntity.getAdvert_image_array()));
        } else {
            llMaterial.setVisibility(View.GONE);
            rvMaterial.setVisibility(View.GONE);
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.product_param_fragment;
    }

    /**
     * Nothing is set up here because every view is prepared in setupViews on each bindProduct.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initPresenter() {
    }
}
