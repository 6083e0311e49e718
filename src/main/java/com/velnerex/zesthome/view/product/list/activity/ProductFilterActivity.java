/*
 * Screen that shows a FilterOutsideEntity as a column of FilterItem rows and lets the user refine
 * it. The entity arrives in the "entity" intent extra, and initViews creates the presenter and
 * builds one row per property group. Each row reports a tapped option's URI through onUriSelected,
 * and the presenter is asked to load that URI. The FilterView callbacks then swap the buttons for
 * animations (updateButtons), replace the entity and rebuild the rows (setFilterEntity), and
 * restore the text buttons (finishLoading). Confirm hands the current entity back as the RESULT_OK
 * result.
 */
package com.velnerex.zesthome.view.product.list.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.entities.FilterOutsideEntity;
import com.velnerex.zesthome.entities.SiftChildEntity;
import com.velnerex.zesthome.presenter.productlist.FilterOutsidePresenter;
import com.velnerex.zesthome.presenter.productlist.FilterOutsidePresenterImpl;
import com.velnerex.zesthome.view.product.list.FilterView;
import com.velnerex.zesthome.view.product.list.adapter.UriListener;
import com.velnerex.zesthome.view.product.list.widget.FilterItem;

import java.util.HashMap;
import java.util.List;

public class ProductFilterActivity extends BaseActivity implements FilterView, UriListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.lav_reset)
    LottieAnimationView lavReset;
    @BindView(R.id.lav_confirm)
    LottieAnimationView lavConfirm;

    /**
     * Static map from a filter key to the adapter position of its selected chip, written and read
     * by NormalFilterAdapter; being static, it outlives any one activity instance.
     */
    public static HashMap<String, Integer> selectedPositions = new HashMap<>();
    /**
     * Must be set by handleIntent before initViews runs, because buildFilterItems dereferences it.
     */
    FilterOutsideEntity filterEntity;
    private FilterOutsidePresenter presenter;

    // 是否正在重置
    boolean resetting = false;

    private HashMap<String, TextView> textViews = new HashMap<>();

    private final String sortLabel = "排序";
    private final String ascKey = "asc", descKey = "desc";
    private final String priceLabel = "价格",
            priceAscLabel = "价格升序",
            priceDescLabel = "价格降序";
    private final String salesLabel = "销量", salesAscLabel = "销量", salesDescLabel = "销量";

    /**
     * Uses the "entity" key, which is the same key handleIntent reads and the confirm result
     * writes back.
     */
    public static Intent newIntent(Context context, FilterOutsideEntity filterEntity) {
        Intent intent = new Intent(context, ProductFilterActivity.class);
        intent.putExtra("entity", filterEntity);
        return intent;
    }

    private void showTextButtons() {
        lavReset.setVisibility(View.GONE);
        tvReset.setVisibility(View.VISIBLE);
        lavConfirm.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the text's layout space, unlike GONE, so the bottom bar keeps its size while
     * the animation plays.
     */
    private void showResetAnimation() {
        lavReset.setVisibility(View.VISIBLE);
        tvReset.setVisibility(View.INVISIBLE);
    }

    private void showConfirmAnimation() {
        lavConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // If the extra is absent this is null, and buildFilterItems will then fail on
        // getPropertyGroup.
        filterEntity = (FilterOutsideEntity) intent.getSerializableExtra("entity");
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_product_filter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The presenter holds this activity as its view until onDestroy detaches it.
        presenter = new FilterOutsidePresenterImpl(this);

        buildFilterItems();
    }

    @Override
    protected void initListeners() {
        ibBack.setOnClickListener(v -> DeviceInfo.finishActivity(this));
    }

    /**
     * Both containers are emptied first, so repeated calls replace rows rather than append them;
     * only llContent receives rows. For three property groups, rows 0 to 2 are added in order and
     * row 2 has its divider hidden; an empty group list leaves the screen blank.
     */
    public void buildFilterItems() {
        llTop.removeAllViews();
        llContent.removeAllViews();

        List<SiftChildEntity> childList = filterEntity.getPropertyGroup();
        int len = childList.size();
        for (int i = 0; i < len; i++) {
            SiftChildEntity childEntity = childList.get(i);
            FilterItem filterItem = new FilterItem(context);
            filterItem.bindEntity(childEntity, this);

            if (i == len - 1) {
                filterItem.hideLine();
            }

            llContent.addView(filterItem);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so it stops calling back into this
        // view.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        super.onBackPressed();
        DeviceInfo.finishActivity(this);
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // This is set before the load so that updateButtons plays the reset animation
                // rather than the confirm one.
                resetting = true;
                presenter.loadFilterOutside(filterEntity.getResetUri());
                PageTracker.trackEvent(getClass(), "点击商品筛选重置按钮");
                // The rows are rebuilt at once from the entity currently held; when
                // setFilterEntity later delivers the reset entity, they are rebuilt again.
                buildFilterItems();
                break;
            case R.id.tv_confirm:
                PageTracker.trackEvent(getClass(), "点击商品筛选确定按钮");
                Intent intent = new Intent();
                // The result uses the same "entity" key as newIntent, so the caller reads it back
                // the same way.
                intent.putExtra("entity", filterEntity);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onUriSelected(String uri) {
        PageTracker.trackEvent(getClass(), "点击商品筛选项");
        // Clearing the flag makes loading feedback for an option tap play on the confirm button.
        resetting = false;
        presenter.loadFilterOutside(uri);
    }

    @Override
    public void finishLoading() {
        showTextButtons();
    }

    @Override
    public void updateButtons() {
        if (resetting) {
            showResetAnimation();
        } else {
            showConfirmAnimation();
        }
    }

    @Override
    public void setFilterEntity(FilterOutsideEntity entity) {
        filterEntity = entity;
        buildFilterItems();
    }
}
