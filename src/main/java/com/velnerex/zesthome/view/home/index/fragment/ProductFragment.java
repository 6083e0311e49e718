/*
 * Shows a two-column grid of products and then fills in their prices from a second request. A
 * caller passes the list to loadProducts, which hands it to the adapter, collects each product id
 * in list order and asks ProductServiceImpl for the prices. On success the prices go to the
 * adapter and the grid is redrawn. The request's Disposable is kept so onDestroyView can cancel
 * it, and initData hands a list received earlier back to the adapter.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.SiftProductListEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.product.api.ProductServiceImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.GridDividerDecoration;
import com.velnerex.zesthome.view.home.index.adapter.ProductAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {
    /**
     * Last list passed to loadProducts, kept so initData can give it to the adapter again.
     */
    List<SiftProductListEntity> products;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private ProductAdapter adapter;
    private Disposable disposable;

    /**
     * Needs initViews to have run, since it uses the adapter made there, and a non-null list,
     * which the loop walks. An empty list still sends a price request with no ids.
     */
    public void loadProducts(List<SiftProductListEntity> products) {
        this.products = products;
        adapter.setData(products);
        List<String> ids = new ArrayList<>();
        for (SiftProductListEntity product : products) {
            ids.add(product.getProductId());
        }
        new ProductServiceImpl().loadProductPrices(ids, new HttpCallback<List<ProDetailPriceEntity>>() {
            @Override
            public void onSuccess(List<ProDetailPriceEntity> entity) {
                adapter.setPrices(entity);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onConnectError() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Only the latest request's handle is kept for onDestroyView to dispose.
                disposable = d;
            }

            @Override
            public void onAuthInvalid() {
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The grid is two columns scrolling vertically, and the transparent 12dp divider acts only
        // as spacing between cells.
        rvList.addItemDecoration(new GridDividerDecoration(
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12),
                ContextCompat.getColor(context, R.color.transparent)
        ));
        rvList.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        // With nested scrolling off, an enclosing scrolling parent moves the grid rather than the
        // grid scrolling on its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        adapter = new ProductAdapter(rvList);
        rvList.setAdapter(adapter);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.home_product_fragment;
    }

    @Override
    protected void initData() {
        // Lets a view rebuilt after loadProducts show the same items; prices are not requested
        // again here.
        if (!ViewUtils.isEmptyList(products)) {
            adapter.setData(products);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished price request before the views go away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
