/*
 * Lists product groups that arrive as a serializable Intent extra, using a GroupAdapter whose
 * callbacks report the results of adding a group to the cart. initViews sets the empty layout's
 * status and switches it to another status two seconds later, configures the list, and adds the
 * groups 300 ms after setup. Subscriptions the adapter reports are collected in a
 * CompositeDisposable. finish disposes them and detaches the presenter, which is created in
 * initData and also used by the adapter callback that refreshes the cart badge.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.response.ProDetailGroupEntity;
import com.velnerex.zesthome.productdetail.presenter.ProductGroupPresenter;
import com.velnerex.zesthome.productdetail.presenter.ProductGroupPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.product.detail.ProductSuitView;
import com.velnerex.zesthome.view.product.detail.adapter.GroupAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class GroupActivity extends BaseActivity implements ProductSuitView {

    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private ProductGroupPresenter presenter;

    private List<ProDetailGroupEntity> groups;
    /**
     * Holds every add-to-cart subscription reported through onSuitAddSubscribed until finish
     * disposes them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static Intent newIntent(Context packageContext, List<ProDetailGroupEntity> groups) {
        // The cast succeeds only if the passed List implementation is itself Serializable;
        // otherwise it throws ClassCastException.
        return new Intent(packageContext, GroupActivity.class).putExtra("entity", (Serializable) groups);
    }

    @Override
    protected void handleIntent(Intent intent) {
        //解析数据
        groups = (List<ProDetailGroupEntity>) intent.getSerializableExtra("entity");
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(ResourceUtils.getString(context, R.string.product_detail_group_title));
    }

    @Override
    public void showSuitName(String name) {

    }

    @Override
    public void showSuits(List<ProDetailGroupEntity> entities) {

    }

    @Override
    protected void initData() {
        presenter = new ProductGroupPresenterImpl(this);
    }

    @Override
    public void finish() {
        // Disposing before super.finish cancels pending add-to-cart subscriptions, so their
        // callbacks do not reach a finishing activity.
        disposables.dispose();
        presenter.detach();
        super.finish();
    }

    @Override
    public String getProductId() {
        return null;
    }

    @Override
    protected Object getLayout() {
        return R.layout.pro_group_activity;
    }

    @Override
    protected void initViews() {
        viewEmpty.setStatus(2, null);
        // The delayed status change is posted on the empty layout's own message queue and runs
        // 2000 ms after initViews.
        viewEmpty.postDelayed(() -> viewEmpty.setStatus(0, null), 2000);

        rvGroup.addItemDecoration(
                new DividerDecoration(
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12), ResourceUtils.getColor(context, R.color.transparent),
                        1,
                        0, 0,
                        3, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_12)));
        rvGroup.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list does not pass scroll events to an enclosing
        // scrolling parent.
        rvGroup.setNestedScrollingEnabled(false);
        GroupAdapter adapter = new GroupAdapter(rvGroup, new GroupAdapter.GroupView() {
            @Override
            public void onSuitAddComplete() {
                // After a group is added, the presenter updates the cart badge count.
                presenter.updateCartBadge();
            }

            @Override
            public void onSuitAddSubscribed(Disposable disposable) {
                // Registering here lets finish cancel the subscription.
                disposables.add(disposable);
            }

            @Override
            public void onSuitAddError(String error) {
                SnackbarUtils.showError(context, error);
            }

            @Override
            public void onSuitAddSuccess(String message) {
                SnackbarUtils.showSuccess(context, message);
            }
        });
        rvGroup.setAdapter(adapter);
        // Rows are added 300 ms after the adapter is attached; groups is null if the "entity"
        // extra was missing.
        rvGroup.postDelayed(() -> adapter.addData(groups), 300);
    }
}
