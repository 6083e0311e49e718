/*
 * Shows official product groups as a preview of at most two entries, with a footer link to the
 * full list. The presenter loads groups when it is created and again on reloadData, and delivers
 * them through showSuits, or through showSuitName when there are none. Adding a group goes through
 * GroupAdapter: the fragment collects the add requests' disposables, reports their outcome in a
 * snackbar, and on completion asks the hosting ProductDetailActivity to reload the product. The
 * fragment must therefore live inside ProductDetailActivity.
 */
package com.velnerex.zesthome.view.product.detail.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.productdetail.presenter.ProductGroupPresenter;
import com.velnerex.zesthome.productdetail.presenter.ProductGroupPresenterImpl;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.product.detail.ProductSuitView;
import com.velnerex.zesthome.view.product.detail.adapter.GroupAdapter;
import com.velnerex.zesthome.view.product.detail.activity.ProductDetailActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：官方推荐的商品组合
 */

public class GroupFragment extends BaseFragment implements ProductSuitView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.view_space)
    Space viewSpace;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    private ProductGroupPresenter presenter;
    /**
     * Filled from the "proId" argument or setProductId, and handed to the presenter through
     * getProductId.
     */
    private String productId;
    private GroupAdapter adapter;
    /**
     * Collects the handles passed to onSuitAddSubscribed. disposables.clear() is called in
     * onDestroyView.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void readArguments(Bundle bundle) {
        this.productId = bundle.getString("proId");
    }

    @Override
    public void showSuitName(String message) {
        // The message is not used; this matches the empty branch of showSuits and also hides the
        // group list.
        viewSpace.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(R.string.product_detail_nomore);
            rvGroup.setVisibility(View.GONE);
        tvMore.setOnClickListener(null);
        tvMore.setTextColor(ResourceUtils.getColor(context, R.color.color_be));
    }

    @Override
    public void showSuits(List<ProDetailGroupEntity> list) {
        // A non-empty list shows the first two groups, and every group goes to the full screen;
        // e.g. three groups show two with the link visible, and the label is formatted with 3.
        if (!ViewUtils.isEmptyList(list)) {
            rvGroup.setVisibility(View.VISIBLE);

            List<ProDetailGroupEntity> mList = new ArrayList<>(list);
            if (mList.size() > 2) {
                tvMore.setVisibility(View.VISIBLE);
                adapter.setData(mList.subList(0, 2));
            } else {
                // INVISIBLE instead of GONE keeps the footer's space in the layout while hiding
                // the link for two or fewer groups.
                tvMore.setVisibility(View.INVISIBLE);
                adapter.setData(mList);
            }
            viewSpace.setVisibility(View.VISIBLE);
            tvMore.setText(String.format(ResourceUtils.getString(context, R.string.home_more), mList.size()));
            tvMore.setTextColor(ResourceUtils.getColor(context, R.color.color_50));
            tvMore.setOnClickListener(v -> {
                PageTracker.trackEvent(ProductDetailActivity.class, "点击官方推荐组合的查看更多");
                // The click passes the original list, not the copy, so the full screen gets every
                // group.
                ActivityNavigator.openGroups(context, list);
            });
        } else {
            viewSpace.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(R.string.product_detail_nomore);
            rvGroup.setVisibility(View.GONE);
            tvMore.setOnClickListener(null);
            tvMore.setTextColor(ResourceUtils.getColor(context, R.color.color_be));
        }
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.product_group_fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The 12dp transparent divider only adds spacing between group cards.
        rvGroup.addItemDecoration(new DividerDecoration(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12), ContextCompat.getColor(context, R.color.transparent), 1));
        rvGroup.setLayoutManager(new LinearLayoutManager(context));
        rvGroup.setNestedScrollingEnabled(false);
        // These callbacks tie the adapter's add action to the fragment: completion reloads the
        // host product, which needs getActivity() to be a ProductDetailActivity or the cast
        // throws.
        adapter = new GroupAdapter(rvGroup, new GroupAdapter.GroupView() {
            @Override
            public void onSuitAddComplete() {
                ((ProductDetailActivity) getActivity()).reloadProduct();
            }

            @Override
            public void onSuitAddSubscribed(Disposable disposable) {
                // Each add request is tracked so onDestroyView can cancel it before its callbacks
                // reach a view that is gone.
                disposables.add(disposable);
            }

            @Override
            public void onSuitAddError(String msg) {
                SnackbarUtils.showError(getActivity(), msg);
            }

            @Override
            public void onSuitAddSuccess(String msg) {
                SnackbarUtils.showSuccess(getActivity(), msg);
            }
        });

        rvGroup.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductGroupPresenterImpl(this);
        // The first load runs right after the presenter is created, using whatever productId the
        // arguments gave.
        presenter.loadGroups();
    }

    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Unlike CommentFragment, this only stores the id; call reloadData afterwards to fetch groups
     * for it.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Requires initPresenter to have run, since presenter is null until then.
     */
    public void reloadData() {
        presenter.loadGroups();
    }

    @Override
    public void onDestroyView() {
        // 取消订阅
        disposables.clear();
        presenter.detach();
        super.onDestroyView();
    }
}
