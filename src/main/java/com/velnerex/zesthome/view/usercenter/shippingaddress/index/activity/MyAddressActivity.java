/*
 * Lists the user's shipping addresses under pull-to-refresh and lets them add, edit, delete or
 * mark one as default. initData creates the ShippingAddressPresenter and requests the list;
 * results return through the ShippingAddressView callbacks, and row taps arrive from
 * AddressAdapter through OnAddressActionListener. The refreshing flag decides whether a failed
 * load shows as a snackbar over the current list or as a full-screen EmptyLayout state with a
 * retry.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.index.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.address.ShippingAddressContract;
import com.velnerex.zesthome.presenter.address.ShippingAddressPresenter;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.WarningDialog;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshListener;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.ShippingAddressView;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.adapter.AddressAdapter;

import java.util.List;

/**
 * 收货地址列表
 */
public class MyAddressActivity extends BaseActivity implements ShippingAddressView,
        AddressAdapter.OnAddressActionListener {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.refresh_address)
    SmartRefreshLayout refreshAddress;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private ShippingAddressContract presenter;
    private AddressAdapter addressAdapter;
    /**
     * Set true only by the pull-to-refresh listener; initData and retry actions clear it so their
     * failures go to the empty layout.
     */
    private boolean refreshing = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyAddressActivity.class);
    }

    @Override
    public void onDeleteSucceed(ShippingAddressEntity entity) {
        SnackbarUtils.showSuccess(context, R.string.my_address_delete_succeed);
        // The row is removed locally first, then autoRefresh reloads the whole list through the
        // refresh listener set in initViews.
        addressAdapter.remove(entity);
        refreshAddress.autoRefresh();
    }

    @Override
    public void onDelete(final ShippingAddressEntity entity, final int position) {
        // The presenter is asked to delete only from onConfirm, after the user accepts the warning
        // dialog.
        WarningDialog.getInstance().show(this, ResourceUtils
                        .getString(context, R.string.address_delete),
                ResourceUtils.getString(context, R.string.address_delete_notice), new WarningDialog.ClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        presenter.deleteAddress(entity);
                        PageTracker.trackEvent(getClass(), "点击删除");
                    }
                });
    }

    @Override
    public void onLoadFailed(String error) {
        // A failed pull-to-refresh keeps the rows, shows the error and closes the header; any
        // other failed load replaces the page with state 3, whose retry reloads with refreshing
        // cleared.
        if (refreshing) {
            SnackbarUtils.showError(context, error);
            refreshAddress.finishRefresh();
        } else {
            viewEmpty.showState(3, () -> {
                refreshing = false;
                presenter.loadList();
            });
        }
    }

    @Override
    public void showAddresses(List<ShippingAddressEntity> addressList) {
        // setState(0) resets the empty layout before choosing between state 1 for an empty list,
        // whose action reloads, and filling the adapter.
        refreshAddress.finishRefresh(0);
        viewEmpty.setState(0);
        if (ViewUtils.isEmpty(addressList)) {
            viewEmpty.showState(1, () -> presenter.loadList());
        } else {
            addressAdapter.setData(addressList);
        }
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(R.string.my_address_title);
        toolbar.setRightTextWithListener(R.string.my_address_add, view -> {
            PageTracker.trackEvent(getClass(), "点击新增");
            ActivityNavigator.openNewAddress(context);
        });
    }

    @Override
    public void onSetDefaultSucceed(ShippingAddressEntity address) {
        // Matches on address_id to mark the chosen row "1" and every other loaded row "0" without
        // a reload; with ids 5, 7, 9 and 7 chosen, the flags become 0, 1, 0.
        List<ShippingAddressEntity> addressList = addressAdapter.getData();
        for (ShippingAddressEntity an : addressList) {
            if (an.getAddress_id().equals(address.getAddress_id())) {
                an.setIs_default("1");
            } else {
                an.setIs_default("0");
            }
        }
        addressAdapter.notifyDataSetChanged();
        SnackbarUtils.showSuccess(context, R.string.my_address_default_succeed);
    }

    @Override
    public void onEdit(final ShippingAddressEntity entity, int position) {
        PageTracker.trackEvent(getClass(), "点击修改");
        ActivityNavigator.openEditAddress(context, entity);
    }

    @Override
    public void onDeleteFailed(String msg) {
        SnackbarUtils.showError(context, msg);
    }

    @Override
    public void onSetDefault(final ShippingAddressEntity address, int position) {
        PageTracker.trackEvent(getClass(), "点击设为默认");
        presenter.setDefault(address);
    }

    @Override
    public void onSetDefaultFailed(String msg) {
        SnackbarUtils.showError(context, R.string.my_address_default_failure);
    }

    @Override
    protected void initData() {
        // State 2 shows with no action until a result arrives; the presenter must exist before
        // loadList, and refreshing is cleared so a failure here uses the full-screen states.
        viewEmpty.showState(2, null);
        presenter = new ShippingAddressPresenter(this);
        refreshing = false;
        presenter.loadList();
    }

    @Override
    public void finish() {
        presenter.detach();
        super.finish();
    }

    @Override
    protected Object getLayout() {
        return R.layout.my_address_activity;
    }

    @Override
    public void onNetworkError() {
        // Same split as onLoadFailed, but the full-screen case uses state 4 and the snackbar shows
        // the fixed network-error string.
        if (refreshing) {
            SnackbarUtils.showError(context, R.string.net_error);
            refreshAddress.finishRefresh();
        } else {
            viewEmpty.showState(4, () -> {
                refreshing = false;
                presenter.loadList();
            });
        }
    }

    @Override
    protected void initViews() {
        //设置RecyclerView管理器
        rvAddress.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.addItemDecoration(new DividerDecoration(
                0,
                ResourceUtils.getColor(context, R.color.transparent),
                1, 0, 0,
                3,
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_16))
        );
        addressAdapter = new AddressAdapter(rvAddress, this);
        rvAddress.setAdapter(addressAdapter);

        // Only pull-to-refresh is on, not load-more, since each load replaces the whole list; the
        // listener sets refreshing before loading and records a page view.
        refreshAddress.setEnableRefresh(true);
        refreshAddress.setEnableLoadmore(false);
        refreshAddress.setOnRefreshListener(layout -> {
            refreshing = true;
            presenter.loadList();
            PageTracker.trackPage(getClass(), PageTracker.PageLabel.defaultPageLabel());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 10000 or 10001 reloads the list; any other result leaves
        // it unchanged.
        if (resultCode == RESULT_OK
                && requestCode == 10000) {
            refreshAddress.autoRefresh();
        } else if (resultCode == RESULT_OK
                && requestCode == 10001) {
            refreshAddress.autoRefresh();
        }
    }
}
