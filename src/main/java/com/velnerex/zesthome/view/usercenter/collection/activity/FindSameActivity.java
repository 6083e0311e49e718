/*
 * Shows products similar to one product in a two-column grid. The product id arrives as an intent
 * extra built by newIntent and is read in handleIntent. The presenter pulls the id back through
 * getProId when initData starts loading. Every result callback sets an EmptyLayout state, and the
 * error, empty and failure states attach a retry that calls loadRecommend again. The presenter is
 * detached in finish.
 */
package com.velnerex.zesthome.view.usercenter.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;
import com.velnerex.zesthome.entities.response.ProDetailRecommendEntity;
import com.velnerex.zesthome.presenter.usercenter.collection.CollectionRecommendPresenter;
import com.velnerex.zesthome.presenter.usercenter.collection.CollectionRecommendPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.adapter.CustomItemAnimator;
import com.velnerex.zesthome.uilibrary.decoration.DividerDecoration;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.product.detail.adapter.RecommendAdapter;
import com.velnerex.zesthome.view.usercenter.collection.CollectionView;

import java.util.List;

public class FindSameActivity extends BaseActivity implements CollectionView {
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.rv_same)
    RecyclerView rvSame;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private String proId;
    private RecommendAdapter adapter;
    private CollectionRecommendPresenter presenter;

    /**
     * The extra key must match the one read in handleIntent.
     */
    public static Intent newIntent(Context context, String proId) {
        return new Intent(context, FindSameActivity.class).putExtra("proId", proId);
    }

    @Override
    protected void handleIntent(Intent intent) {
        proId = intent.getStringExtra("proId");
    }

    @Override
    public void showError(String msg) {
        // The message itself is not shown; only the layout state changes, with a retry hooked to
        // the presenter.
        viewEmpty.setState(3, () -> presenter.loadRecommend());
    }

    @Override
    public void showSameProducts(List<ProDetailRecommendEntity> sameProducts,
                                 List<ProDetailPriceEntity> priceList) {
        // An empty result uses the same state and retry as showEmpty.
        if (ViewUtils.isEmptyList(sameProducts)) {
            viewEmpty.setState(1, () -> presenter.loadRecommend());
        } else {
            viewEmpty.setState(0, null);

            // A new adapter is built on each successful load, replacing any earlier one.
            adapter = new RecommendAdapter(rvSame, sameProducts, priceList);
            rvSame.setAdapter(adapter);
        }
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.my_collection_alike_title);
    }

    @Override
    protected void initData() {
        presenter = new CollectionRecommendPresenterImpl(this);
        // A state without a retry action is set before the request is issued.
        viewEmpty.setState(2, null);
        presenter.loadRecommend();
    }

    @Override
    public String getProId() {
        return proId;
    }

    @Override
    public void showEmpty() {
        viewEmpty.setState(1, () -> presenter.loadRecommend());
    }

    @Override
    public void finish() {
        // Detaching is tied to finish rather than to a lifecycle callback, so it runs only when
        // finish is called.
        presenter.detach();
        super.finish();
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_find_same;
    }

    @Override
    public void showLoadFailed() {
        viewEmpty.setState(4, () -> presenter.loadRecommend());
    }

    @Override
    protected void initListeners() {
        // Two columns per row; the divider arguments take their spacing from dimension resources
        // and use a transparent colour.
        rvSame.setLayoutManager(new GridLayoutManager(context, 2));
        rvSame.setItemAnimator(new CustomItemAnimator());
        rvSame.addItemDecoration(new DividerDecoration(
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_16),
                ResourceUtils.getColor(context, R.color.transparent), 1, 0, 0, 3,
                ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_6)));
    }
}
