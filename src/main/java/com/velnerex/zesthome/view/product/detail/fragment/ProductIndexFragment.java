/*
 * Shows a product's main images and detail images in two vertical lists, each spaced by a 12dp
 * transparent divider. resetViews builds fresh adapters and decorations; it runs in initViews and
 * again at the start of every bindProduct. bindProduct fills both lists from a ProductEntity, and
 * showMainImages refills only the main list from plain URL strings.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.response.ProductDetailImgEntitiy;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.product.detail.adapter.ProductDetailImgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商品详情图
 */

public class ProductIndexFragment extends BaseFragment {

    @BindView(R.id.rv_main_images)
    RecyclerView rvMainImages;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rv_detail_images)
    RecyclerView rvDetailImages;

    /**
     * Only the first decoration is removed from each list, and exactly one is added back, so each
     * list keeps one spacer no matter how often this runs. The adapters are also replaced, which
     * drops anything showMainImages set earlier.
     */
    private void resetViews() {
        rvMainImages.removeAllViews();
        rvDetailImages.removeAllViews();
        if (rvDetailImages.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = rvDetailImages.getItemDecorationAt(0);
            if (itemDecoration != null) rvDetailImages.removeItemDecoration(itemDecoration);
        }
        if (rvMainImages.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = rvMainImages.getItemDecorationAt(0);
            if (itemDecoration != null) rvMainImages.removeItemDecoration(itemDecoration);
        }

        rvMainImages.setNestedScrollingEnabled(false);
        rvMainImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMainImages.addItemDecoration(new DividerDecoration(DensityUtil.dp2px(context, 12.0F), ResourceUtils.getColor(context, R.color.transparent), 1));
        mainImageAdapter = new ProductDetailImgAdapter(rvMainImages, false);
        rvMainImages.setAdapter(mainImageAdapter);

        rvDetailImages.setNestedScrollingEnabled(false);
        rvDetailImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvDetailImages.addItemDecoration(new DividerDecoration(DensityUtil.dp2px(context, 12.0F), ResourceUtils.getColor(context, R.color.transparent), 1));
        detailImageAdapter = new ProductDetailImgAdapter(rvDetailImages, true);
        rvDetailImages.setAdapter(detailImageAdapter);
    }

    /**
     * entity must not be null, and neither may its image group, since both are dereferenced with
     * no check; the detail header llDetail is hidden along with its list when there are no detail
     * images.
     */
    public void bindProduct(ProductEntity entity) {
        resetViews();
        if (!ViewUtils.isEmptyList(entity.getImg().get_$9())) {
            rvMainImages.setVisibility(View.VISIBLE);
            mainImageAdapter.setData(entity.getImg().get_$9());
        } else {
            rvMainImages.setVisibility(View.GONE);
        }

        if (!ViewUtils.isEmptyList(entity.getImg().get_$5())) {
            llDetail.setVisibility(View.VISIBLE);
            rvDetailImages.setVisibility(View.VISIBLE);
            detailImageAdapter.setData(entity.getImg().get_$5());
        } else {
            llDetail.setVisibility(View.GONE);
            rvDetailImages.setVisibility(View.GONE);
        }
    }


    /**
     * These are replaced on every resetViews, so any outside reference to an old adapter stops
     * affecting the screen.
     */
    private ProductDetailImgAdapter mainImageAdapter;
    private ProductDetailImgAdapter detailImageAdapter;

    @Override
    protected Object getLayoutId() {
        return R.layout.product_index_fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        resetViews();
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty or null list only hides the main images and leaves the adapter's data alone.
     * Otherwise each URL is wrapped in an entity with only its url set; e.g. three strings become
     * three rows in the current mainImageAdapter, which requires initViews to have run.
     */
    public void showMainImages(List<String> list) {
        if (ViewUtils.isEmptyList(list)){
            rvMainImages.setVisibility(View.GONE);
        } else{
            rvMainImages.removeAllViews();

            // The decoration is swapped rather than added, so repeated calls still leave one 12dp
            // spacer.
            if (rvMainImages.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = rvMainImages.getItemDecorationAt(0);
                if (itemDecoration != null) rvMainImages.removeItemDecoration(itemDecoration);
            }

            rvMainImages.addItemDecoration(new DividerDecoration(DensityUtil.dp2px(context, 12.0F), ResourceUtils.getColor(context, R.color.transparent), 1));
            rvMainImages.setVisibility(View.VISIBLE);
            List<ProductDetailImgEntitiy> imageEntities = new ArrayList<>();
            for (String url : list) {
                ProductDetailImgEntitiy entity = new ProductDetailImgEntitiy();
                entity.setUrl(url);
                imageEntities.add(entity);
            }
            mainImageAdapter.setData(imageEntities);
        }
    }
}
