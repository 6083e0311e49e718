/*
 * Shows the user's collected products in a two-column pull-to-refresh grid and lets them add items
 * to the cart singly, or delete or add several in a multi-select manage mode. The base activity's
 * hooks set it up: handleIntent reads the launch count, initViews wires the toolbar toggle,
 * initListeners builds the animations, grid and listeners, and initData creates the presenter and
 * starts loading. The presenter answers through the CollectionListView methods, which update the
 * adapter, refresh layout, empty layout and toolbar. The isRefreshing flag, shared by the refresh
 * listener, retry callbacks and error methods, decides how a failure is shown.
 */
package com.velnerex.zesthome.view.usercenter.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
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
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.usercenter.collection.CollectionPresenterImpl;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.WarningDialog;
import com.velnerex.zesthome.uilibrary.adapter.CustomItemAnimator;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.collection.CollectionListView;
import com.velnerex.zesthome.view.usercenter.collection.adapter.CollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements CollectionListView {

    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.refresh_my_collection)
    SmartRefreshLayout refreshMyCollection;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_select_delete)
    TextView btnSelectDelete;
    @BindView(R.id.lav_delete)
    LottieAnimationView lavDelete;
    @BindView(R.id.btn_select_add_cart)
    TextView btnSelectAddCart;
    @BindView(R.id.lav_add_cart)
    LottieAnimationView lavAddCart;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.view_cl)
    CoordinatorLayout viewCl;

    private Animation translateInAnim;
    private Animation translateOutAnim;

    private CollectionAdapter adapter;

    /**
     * Flipped only by the toolbar's right-hand text; true while the adapter is in edit mode and
     * the bottom selection bar is shown.
     */
    private boolean manageMode = false;

    private CollectionPresenterImpl presenter;

    /**
     * The count passed here is read back into selectedCount by handleIntent under the same extra
     * key.
     */
    public static Intent newIntent(Context activity, int count) {
        return new Intent(activity, MyCollectionActivity.class)
                .putExtra("count", count);
    }

    /**
     * Starts from the launch count and is reduced by the count each onItemsDeleted call reports.
     */
    private int selectedCount;

    /**
     * True only while a pull-to-refresh is running; initData and every retry callback reset it to
     * false. showNetError and showError read it to choose between finishing the refresh with a
     * snackbar and replacing the page with the empty layout's error state.
     */
    private boolean isRefreshing = false;

    @Override
    protected void handleIntent(Intent intent) {
        // Falls back to 0 when the intent carries no count extra.
        selectedCount = intent.getIntExtra("count", 0);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.my_collection_title);
        // Each tap on the right-hand text flips manageMode, then enters or leaves manage mode to
        // match the new value.
        toolbar.setRightTextWithListener(R.string.my_collection_manager, v -> {
            PageTracker.trackEvent(getClass(), "点击管理");
            manageMode = !manageMode;
            if (manageMode) {
                enterManageMode();
            } else {
                exitManageMode();
            }
        });

    }

    @Override
    protected void initListeners() {
        // Load-more asks the presenter for the next page, which arrives through appendCollections;
        // refresh sets isRefreshing first so an error during the reload shows as a snackbar and
        // the current list stays.
        refreshMyCollection.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                presenter.reload();

            }
        });

        // The slide-in needs no callbacks; only the slide-out has an end action.
        translateInAnim = AnimationUtils.loadAnimation(context, R.anim.translate_in_bottom);
        translateInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Do Nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Do Nothing
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do Nothing
            }
        });

        // Hiding the selection bar waits for the end of the slide-out, so the bar stays visible
        // while it animates away.
        translateOutAnim = AnimationUtils.loadAnimation(context, R.anim.translate_out_bottom);
        translateOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Do Nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSelect.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do Nothing
            }
        });

        rvMyCollection.setLayoutManager(new GridLayoutManager(context, 2));

        CustomItemAnimator itemAnimator = new CustomItemAnimator();
        rvMyCollection.setItemAnimator(itemAnimator);
        rvMyCollection.addItemDecoration(
                new DividerDecoration(
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_16),
                        ResourceUtils.getColor(context, R.color.transparent),
                        1, 0,
                        0, 3,
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_6)));

        adapter = new CollectionAdapter(rvMyCollection);
        rvMyCollection.setAdapter(adapter);


        // A click has already toggled the box, so isChecked is its new state: checked selects
        // every item, unchecked clears the selection, and the label is rebuilt in both cases.
        cbSelectAll.setOnClickListener(v -> {
            if (cbSelectAll.isChecked()) {
                adapter.selectAll();
                cbSelectAll.setText(selectAllText(adapter.getSelectedIds().size()));
            } else {
                cbSelectAll.setText(selectAllText(0));
                adapter.clearSelection();
            }
        });

        adapter.setOnItemActionListener(new CollectionAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(CollectionEntity collection) {
                // A tap on an item adds just that product to the cart, whether or not manage mode
                // is on.
                PageTracker.trackEvent(getClass(), "点击加入购物车");
                presenter.addProductToCart(collection.getZmall_product_id());
            }

            @Override
            public void onItemCheckedChanged(CollectionEntity collection, Boolean checked) {
                if (adapter.isAllSelected()) {
                    cbSelectAll.setChecked(true);
                } else {
                    cbSelectAll.setChecked(false);
                }
                cbSelectAll.setText(selectAllText(adapter.getSelectedIds().size()));

            }

            @Override
            public void onAlikeClick(CollectionEntity collection) {
                PageTracker.trackEvent(getClass(), "点击找相似");
                // Opens the find-same screen for this item's product id.
                ActivityNavigator.openFindSame(context, collection.getZmall_product_id());
            }
        });

    }

    /**
     * The bar is made visible before the slide-in starts, since an animation on a gone view would
     * not be seen.
     */
    private void enterManageMode() {
        toolbar.setTitle(R.string.my_collection_title_manager);
        toolbar.setRightText(R.string.my_collection_manager_complete);
        adapter.setEditMode(true);
        llSelect.setVisibility(View.VISIBLE);
        llSelect.startAnimation(translateInAnim);
    }

    /**
     * With an empty list the right-hand text is hidden, so manage mode cannot be entered again
     * with nothing to manage. The bar itself is hidden by translateOutAnim's end callback, not
     * here.
     */
    private void exitManageMode() {
        toolbar.setTitle(R.string.my_collection_title);
        if (adapter.getDataSize() > 0) {
            toolbar.setRightText(R.string.my_customized_manager);
        } else {
            toolbar.hideRightText();
        }
        adapter.setEditMode(false);
        llSelect.startAnimation(translateOutAnim);
        cbSelectAll.setChecked(false);
    }


    @OnClick({R.id.btn_select_delete, R.id.btn_select_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_delete:
                // With nothing selected, a snackbar prompts the user and the method returns before
                // tracking or showing the dialog.
                if (ViewUtils.isEmptyList(adapter.getSelectedIds())) {
                    SnackbarUtils.showSuccess(context, "请选择需要删除的商品");
                    return;
                }
                PageTracker.trackEvent(getClass(), "点击多选删除");

                // The delete is requested from the presenter only after the user confirms the
                // dialog.
                WarningDialog.getInstance().show(this, "删除收藏", "确定要删除收藏？",
                        new WarningDialog.ClickListener() {
                            @Override
                            public void onConfirm(View view) {
                                presenter.deleteSelected();
                            }
                        });
                break;
            case R.id.btn_select_add_cart:
                if (ViewUtils.isEmptyList(adapter.getSelectedIds())) {
                    SnackbarUtils.showSuccess(context, "请选择需要加购的商品");
                    return;
                }
                List<String> strings = new ArrayList<>();

                // only selected products that are approved go to the cart
                for (ProDetailPriceEntity entity : adapter.getPriceEntities()) {
                    // Every price entity is compared with every selected id. Example: selected A
                    // and B, with price entities A marked APPROVED and B with another status,
                    // sends [A]; a selected id with no price entity is left out as well.
                    for (String string : adapter.getSelectedIds()) {
                        if (entity.getZmallProductId().equals(string) && entity.getApproval_status().equals("APPROVED")) {
                            strings.add(string);
                        }
                    }
                }

                PageTracker.trackEvent(getClass(), "点击多选加入购物车");
                presenter.addProductsToCart(strings);
                break;
            default:

                break;
        }
    }


    @Override
    public void updatePrices(List<ProDetailPriceEntity> entities) {
        // These entities are what getPriceEntities returns when the add-to-cart selection is
        // filtered.
        adapter.addPriceEntities(entities);
    }

    @Override
    public List<String> getSelectedIds() {
        // Exposes the adapter's current selection through the view interface.
        return adapter.getSelectedIds();
    }

    @Override
    protected void initData() {
        // Sets the empty layout's state before the first load, then loads with isRefreshing false
        // so a failure fills the page with an error state instead of a snackbar.
        viewEmpty.setState(2, null);
        presenter = new CollectionPresenterImpl(this);
        isRefreshing = false;
        presenter.reload();
    }

    @Override
    public void appendCollections(List<CollectionEntity> collections) {

        // An empty page ends load-more with no more data. Otherwise the select-all box is
        // unchecked and relabelled, the load-more indicator is finished, and the new items are
        // added.
        if (ViewUtils.isEmptyList(collections)) {
            refreshMyCollection.finishLoadMoreWithNoMoreData();
        } else {
            cbSelectAll.setChecked(false);
            cbSelectAll.setText(selectAllText(adapter.getSelectedIds().size()));
            refreshMyCollection.finishLoadMore(0);
            adapter.addData(collections);
        }

    }

    @Override
    public void showCollections(List<CollectionEntity> collections) {
        // The refresh indicator is finished and the empty layout reset before branching. An empty
        // result hides the manage entry and shows a state whose retry reloads as a first load; a
        // non-empty result replaces the adapter data, re-enables load-more and restores the manage
        // text.
        refreshMyCollection.finishRefresh(0);
        viewEmpty.setState(0, null);
        if (ViewUtils.isEmptyList(collections)) {
            toolbar.hideRightText();
            viewEmpty.setState(1, () -> {
                isRefreshing = false;
                presenter.reload();
            });
        } else {
            refreshMyCollection.setEnableLoadMore(true);
            adapter.setData(collections);
            toolbar.setRightText(R.string.my_customized_manager);
        }

    }

    @Override
    public void showAddCartLoading() {
        lavAddCart.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space while the animation plays, so the bar's layout does
        // not shift.
        btnSelectAddCart.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideAddCartLoading() {
        lavAddCart.setVisibility(View.GONE);
        btnSelectAddCart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteLoading() {
        lavDelete.setVisibility(View.VISIBLE);
        btnSelectDelete.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideDeleteLoading() {
        lavDelete.setVisibility(View.GONE);
        btnSelectDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemsDeleted(int count) {
        // Example: selectedCount 5 and count 2 leaves 3. The adapter then drops its selected
        // items; when none remain, manage mode is closed and an empty state whose retry reloads is
        // shown.
        selectedCount -= count;
        adapter.removeSelected();
        if (adapter.getDataSize() == 0) {
            exitManageMode();
            viewEmpty.setState(1, () -> {
                isRefreshing = false;
                presenter.reload();
            });
        }
    }

    @Override
    public void showNetError() {
        if (isRefreshing) {
            refreshMyCollection.finishRefresh();
            SnackbarUtils.showError(context, ResourceUtils.getString(context, R.string.net_error));
        } else {
            viewEmpty.setState(4, () -> {
                isRefreshing = false;
                presenter.reload();
            });
        }
    }

    public void onComplete() {

    }

    @Override
    public void showError(String msg) {

        // Same split as showNetError, but the server message goes into the snackbar or into the
        // error state.
        if (isRefreshing) {
            refreshMyCollection.finishRefresh();
            SnackbarUtils.showError(context, msg);
        } else {
            viewEmpty.setState(3, msg, () -> {
                isRefreshing = false;
                presenter.reload();
            });
        }


    }

    public void onCustomError(String msg) {
    }

    @Override
    public void showToast(String msg) {
        // Also ends any pending load-more, so the loading indicator stops when a message arrives
        // during paging.
        refreshMyCollection.finishLoadMore(0);
        SnackbarUtils.showError(context, msg);
    }

    @Override
    public void finish() {
        presenter.detach();
        super.finish();
    }

    private String selectAllText(int count) {
        String allStr = ResourceUtils.getString(context, R.string.check_all);
        return allStr;
    }
}
