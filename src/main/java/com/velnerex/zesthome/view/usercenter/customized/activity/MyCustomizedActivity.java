/*
 * Shows the user's customized products in a two-column list with pull-to-refresh and load-more. A
 * manage mode slides in a bottom bar for deleting many items or adding them to the cart at once.
 * The presenter is created in initData and answers through the CustomizedView callbacks below; the
 * adapter and refresh listeners call it later, so they rely on initData having set it. The adapter
 * holds the selection as product ids. Delete maps those ids to collection ids, and add-to-cart
 * keeps only ids with an approved price entry. isPullRefreshing picks where a failure shows: as a
 * snackbar over the current list, or in the empty layout.
 */
package com.velnerex.zesthome.view.usercenter.customized.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.presenter.usercenter.customized.CustomizedPresenter;
import com.velnerex.zesthome.presenter.usercenter.customized.CustomizedPresenterImpl;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.WarningDialog;
import com.velnerex.zesthome.uilibrary.recycler.CustomGridLayoutManager;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.customized.CustomizedView;
import com.velnerex.zesthome.view.usercenter.customized.adapter.CustomizedAdapter;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的定制(多选)
 */

public class MyCustomizedActivity extends BaseActivity implements CustomizedView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.rv_my_customized)
    RecyclerView rvMyCustomized;
    @BindView(R.id.refresh_my_customized)
    SmartRefreshLayout refreshMyCustomized;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_select_delete)
    TextView btnSelectDelete;
    @BindView(R.id.btn_select_add_cart)
    TextView btnSelectAddCart;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.lav_delete)
    LottieAnimationView lavDelete;
    @BindView(R.id.lav_add_cart)
    LottieAnimationView lavAddCart;


    /**
     * Flipped on each tap of the toolbar's right text to enter or leave manage mode; showRemoved
     * sets it back to false when the last item is deleted, so the next tap enters manage mode
     * again.
     */
    private boolean isManaging = false;
    // true while a pull-to-refresh is running: errors then go to a snackbar instead of the empty layout
    private boolean isPullRefreshing = false;

    /**
     * Loaded once in initViews and reused each time the bottom bar is shown or hidden; each show
     * or hide replaces the animation listener.
     */
    private Animation slideInAnimation, slideOutAnimation;

    private CustomizedAdapter adapter;
    private CustomizedPresenter presenter;


    /**
     * Explicit intent with no extras; the screen loads all of its data itself through the
     * presenter.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MyCustomizedActivity.class);
        return intent;
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_my_customized;
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.my_customized_title);
        toolbar.setRightTextWithListener(R.string.my_customized_manager, v -> {
            isManaging = !isManaging;
            PageTracker.trackEvent(getClass(), "点击管理");
            if (isManaging) {
                showManageMode();
            } else {
                hideManageMode();
            }
        });
    }

    @Override
    protected void initViews() {
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_in_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_out_bottom);
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new CustomGridLayoutManager(rvMyCustomized, context, 2, GridLayoutManager.VERTICAL, false);
        rvMyCustomized.setLayoutManager(layoutManager);
        rvMyCustomized.addItemDecoration(new DividerDecoration(
                0,
                ResourceUtils.getColor(context, R.color.transparent),
                1,
                0,
                0,
                0,
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_16)));

        adapter = new CustomizedAdapter(rvMyCustomized);

        adapter.setListener(new CustomizedAdapter.Listener() {
            @Override
            public void onAddToCart(CollectionEntity collection) {
                PageTracker.trackEvent(context.getClass(), "点击加入购物车");
                // The cart takes the product id, not the collection id that delete uses.
                presenter.addToCart(collection.getZmall_product_id());
            }

            @Override
            public void onItemChecked(CollectionEntity entity, Boolean isChecked) {
                // Keeps the select-all box in step with per-item checks, e.g. unchecking one of
                // five selected items clears it.
                if (adapter.isAllSelected()) {
                    cbSelectAll.setChecked(true);
                } else {
                    cbSelectAll.setChecked(false);
                }

                cbSelectAll.setText(getSelectAllText(adapter.getSelectedIds().size()));


            }
        });
        rvMyCustomized.setAdapter(adapter);


        // Load-more leaves isPullRefreshing as it was; only onRefresh sets it, so failures during
        // a pull keep the current list on screen.
        refreshMyCustomized.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isPullRefreshing = true;
                presenter.loadData();
            }
        });

        // By the time the click listener runs, the box has already toggled, so isChecked() gives
        // the new state.
        cbSelectAll.setOnClickListener(v -> {
            if (cbSelectAll.isChecked()) {
                adapter.selectAll();
                cbSelectAll.setText(getSelectAllText(adapter.getSelectedIds().size()));
            } else {
                cbSelectAll.setText(getSelectAllText(0));
                adapter.clearSelection();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new CustomizedPresenterImpl(this);
        // Reset to false so a failure on the first load replaces the content with the empty layout
        // and a retry, rather than a snackbar.
        viewEmpty.showState(2, null);
        isPullRefreshing = false;
        presenter.loadData();

    }


    private String getSelectAllText(int count) {
        return ResourceUtils.getString(context, R.string.check_all);
    }

    /**
     * The listener is set right after startAnimation, but the animation only starts on the next
     * draw, so onAnimationStart still makes the bar visible.
     */
    private void showManageMode() {
        toolbar.setTitle(R.string.my_customized_title_manager);
        toolbar.setRightText(R.string.my_customized_manager_complete);
        adapter.setEditMode(true);
        llSelect.startAnimation(slideInAnimation);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llSelect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The right text stays only while items remain; after the last one is deleted it is hidden so
     * manage mode can't be entered on an empty list.
     */
    private void hideManageMode() {

        toolbar.setTitle(R.string.my_customized_title);
        if (adapter.getCount() > 0) {
            toolbar.setRightText(R.string.my_customized_manager);
        } else {
            toolbar.hideRightText();
        }


        adapter.setEditMode(false);
        // Without this the box would still be checked the next time manage mode opens.
        cbSelectAll.setChecked(false);

        // The bar is set to GONE only when the animation ends, so it stays visible while it slides
        // out.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSelect.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llSelect.startAnimation(slideOutAnimation);

    }

    @OnClick({R.id.btn_select_delete, R.id.btn_select_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_delete:
                // With nothing selected, a notice is shown and no dialog opens.
                if (ViewUtils.isEmptyList(adapter.getSelectedIds())) {
                    SnackbarUtils.showSuccess(context, R.string.customized_delete_notice);
                    break;
                } else {
                    PageTracker.trackEvent(context.getClass(), "点击多选删除");
                    WarningDialog.getInstance().show(MyCustomizedActivity.this,
                            ResourceUtils.getString(context, R.string.customized_delete_title),
                            ResourceUtils.getString(context, R.string.customized_delete_des), new WarningDialog.ClickListener() {
                                @Override
                                public void onConfirm(View view) {
                                    // Maps each selected product id to the id of every collection
                                    // holding it. For example, selected ["p1"] with data [(c1,
                                    // p1), (c2, p2)] gives ["c1"]; two collections of p1 would
                                    // both go into the list.
                                    List<String> deleteList = new ArrayList<>();
                                    for (String selected : adapter.getSelectedIds()) {
                                        for (CollectionEntity entity : adapter.getData()) {
                                            if (selected.equals(entity.getZmall_product_id())) {
                                                deleteList.add(entity.getId());
                                            }
                                        }
                                    }
                                    presenter.deleteCollections(deleteList);
                                }
                            });


                }
                break;
            case R.id.btn_select_add_cart:
                if (ViewUtils.isEmptyList(adapter.getSelectedIds())) {
                    SnackbarUtils.showSuccess(context, R.string.customized_addcart_notice);
                } else {
                    // only selected products whose price entry is approved go to the cart
                    List<String> approvedList = new ArrayList<>();
                    // A selected id with no price entry, or whose status is not "APPROVED", is
                    // dropped. For example, selected [p1, p2] with only p1 approved sends [p1]. If
                    // none qualify, an empty list is still passed to the presenter.
                    for (ProDetailPriceEntity price : adapter.getPriceDetails()) {
                        for (String selected : adapter.getSelectedIds()) {
                            if (price.getZmallProductId().equals(selected) &&
                                    price.getApproval_status().equals("APPROVED")) {
                                approvedList.add(selected);
                            }
                        }
                    }
                    PageTracker.trackEvent(getClass(), "点击多选加入购物车");
                    presenter.addAllToCart(approvedList);
                }
                break;
        }
    }

    /**
     * INVISIBLE keeps the delete button's space in the bar while the Lottie view shows in its
     * place; showLoading swaps them back.
     */
    @Override
    public void showEmpty() {
        lavDelete.setVisibility(View.VISIBLE);
        btnSelectDelete.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        lavDelete.setVisibility(View.GONE);
        btnSelectDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Detaches the presenter before the activity finishes, so later responses do not reach this
     * view.
     */
    @Override
    public void finish() {
        presenter.detach();
        super.finish();
    }

    /**
     * Same swap as showEmpty, for the add-to-cart button and its Lottie view.
     */
    public void hideProgress() {
        lavAddCart.setVisibility(View.VISIBLE);
        btnSelectAddCart.setVisibility(View.INVISIBLE);
    }

    public void showProgress() {
        lavAddCart.setVisibility(View.GONE);
        btnSelectAddCart.setVisibility(View.VISIBLE);
    }

    /**
     * Stops both the refresh and the load-more indicators, since either request may have failed.
     * The retry clears isPullRefreshing, so a second failure also stays in the empty layout.
     */
    @Override
    public void onNetworkError() {
        refreshMyCustomized.finishRefresh(0);
        refreshMyCustomized.finishLoadMore(0);
        if (isPullRefreshing) {
            SnackbarUtils.showError(context, R.string.net_error);
        } else {
            viewEmpty.showState(4, () -> {
                isPullRefreshing = false;
                presenter.loadData();
            });
        }
    }

    /**
     * Replaces the whole list. An empty result shows the empty layout with a retry and hides the
     * manage entry.
     */
    @Override
    public void showCollections(List<CollectionEntity> collections) {
        refreshMyCustomized.finishRefresh(0);
        viewEmpty.setState(0);
        if (ViewUtils.isEmptyList(collections)) {
            viewEmpty.showState(1, () -> {
                isPullRefreshing = false;
                presenter.loadData();
            });
            toolbar.hideRightText();
        } else {
            adapter.setData(collections);
            toolbar.setRightText(R.string.my_customized_manager);
        }
    }

    @Override
    public void appendCollections(List<CollectionEntity> collections) {
        // An empty page marks the end, so no more load-more calls are made.
        if (ViewUtils.isEmptyList(collections)) {
            refreshMyCustomized.finishLoadMoreWithNoMoreData();
        } else {
            // Newly added items are unselected, so select-all can no longer be true.
            cbSelectAll.setChecked(false);
            cbSelectAll.setText(getSelectAllText(adapter.getSelectedIds().size()));
            refreshMyCustomized.finishLoadMore(0);
            adapter.addData(collections);
        }
    }

    /**
     * Unlike onNetworkError, only the refresh indicator is stopped here.
     */
    @Override
    public void showError(String msg) {
        refreshMyCustomized.finishRefresh(0);
        if (isPullRefreshing) {
            SnackbarUtils.showError(context, msg);
        } else {
            viewEmpty.showState(3, () -> {
                isPullRefreshing = false;
                presenter.loadData();
            });
        }
    }

    /**
     * Stops a pending load-more as well, so its spinner does not hang after the message.
     */
    @Override
    public void showToast(String message) {
        refreshMyCustomized.finishLoadMore(0);
        SnackbarUtils.showError(context, message);
    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void showPriceDetails(List<ProDetailPriceEntity> priceDetails) {
        // Stored in the adapter, whose getPriceDetails feeds the approval filter in onViewClicked.
        adapter.addPriceDetails(priceDetails);
    }

    @Override
    public void showRemoved(List<String> removed) {

        // Removes the items the adapter has selected. If none remain, it shows the empty layout
        // with a delete-specific message and leaves manage mode, which also hides the toolbar's
        // right text.
        adapter.removeSelected();
        if (adapter.getCount() == 0) {
            viewEmpty.showState(1, ResourceUtils.getString(context, R.string.customized_delete_empty),
                    new EmptyLayout.RetryListener() {
                        @Override
                        public void onRetry() {
                            isPullRefreshing = false;
                            presenter.loadData();
                        }
                    });

            isManaging = false;
            hideManageMode();
        }
    }

    @Override
    public void showUnavailable(List<String> unavailable) {
        SnackbarUtils.showError(context, R.string.customized_delete_failure);
    }
}
