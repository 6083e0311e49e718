/*
 * Shows one type of the user's coupons in a pull-to-refresh list, with a state layout covering
 * loading and failure cases. The type comes from the fragment arguments. initViews wires the list,
 * adapter and refresh listener, and initData creates the presenter and starts the first load. Each
 * presenter callback first finishes the refresh, then either fills the adapter or reports a
 * failure. The refreshing flag decides how a failure is shown: as a snackbar after a pull, or in
 * the state layout with a retry that reloads the same type.
 */
package com.velnerex.zesthome.view.usercenter.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment2;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.response.CouponEntity;
import com.velnerex.zesthome.presenter.usercenter.coupon.CouponPresenter;
import com.velnerex.zesthome.presenter.usercenter.coupon.CouponPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshListener;
import com.velnerex.zesthome.view.usercenter.coupon.CouponView;
import com.velnerex.zesthome.view.usercenter.coupon.adapter.CouponAdapter;

import java.util.List;

/**
 * 我的优惠券-类型Fragment
 */

public class CouponFragment extends BaseFragment2 implements CouponView{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private String type;
    private CouponAdapter adapter;
    private CouponPresenter presenter;

    /**
     * True only while a load started by a pull-to-refresh is pending. initData and every retry
     * callback reset it to false, so failures after those loads go to the state layout instead of
     * a snackbar.
     */
    private boolean refreshing = false;

    public static CouponFragment newInstance(String type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bd = new Bundle();
        bd.putString("type", type);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void showLoading() {
        refreshLayout.finishRefresh(0);
        viewEmpty.setState(1, ()->{
            refreshing = false;
            presenter.loadCoupons(type);
        });
    }

    @Override
    protected void readArguments(Bundle bd) {
        // Falls back to "STATUS_03" when no type argument was given, for example when the fragment
        // was built without newInstance.
        type = bd.getString("type", "STATUS_03");
    }


    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh(0);
        // After a pull, the current list stays on screen and only a snackbar appears. Otherwise
        // the message goes into state 3 with a retry callback.
        if (refreshing) {
            SnackbarUtils.showError(activity, msg);
        } else {
            viewEmpty.setState(3, msg, ()->{
                refreshing = false;
                presenter.loadCoupons(type);
            });
        }
    }

    @Override
    public void showCoupons(List<CouponEntity> couponEntities) {
        refreshLayout.finishRefresh(0);
        viewEmpty.setState(0);
        // The adapter receives the list as given; an empty list is passed on too, since nothing
        // here checks for it.
        adapter.setData(couponEntities);
    }

    @Override
    protected void initViews(Bundle bd) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // The listener reads presenter, which only initData creates, so a pull before initData has
        // run would find it null.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                presenter.loadCoupons(type);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recycler.addItemDecoration(new DividerDecoration(0,
                ResourceUtils.getColor(activity, R.color.transparent),
                1, 0, 0, 3,
                ResourceUtils.getDimensionPixelSize(activity, R.dimen.dp_14)));
        adapter = new CouponAdapter(recycler);
        recycler.setAdapter(adapter);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initData() {
        // State 2 is set before the presenter exists, so the layout is in place before any
        // callback can arrive.
        viewEmpty.setState(2);
        presenter = new CouponPresenterImpl(this);
        refreshing = false;
        presenter.loadCoupons(type);
    }

    @Override
    public void showNetError() {
        refreshLayout.finishRefresh(0);
        // Same split as showError, but the state layout gets state 4 and the snackbar uses the
        // fixed network error string.
        if (refreshing) {
            SnackbarUtils.showError(activity, R.string.net_error);
        } else {
            viewEmpty.setState(4, ()->{
                refreshing = false;
                presenter.loadCoupons(type);
            });
        }
    }

    @Override
    public void onDestroyView() {
        // presenter is still null if the view is destroyed before initData ran; the detach happens
        // before the superclass teardown.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }
}
