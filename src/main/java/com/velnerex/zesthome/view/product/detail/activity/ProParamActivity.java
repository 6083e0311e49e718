/*
 * Shows a product's parameter entries, received as a serializable Intent extra, in a RecyclerView
 * through an ExtraAdapter. handleIntent reads the list, initListeners wires the back icon to
 * DeviceInfo.finishActivity and sets the title, and initViews attaches the adapter. No data is
 * loaded at run time, so initData is empty.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.entities.response.ProductDetailExtraProEntity;
import com.velnerex.zesthome.view.product.detail.adapter.ExtraAdapter;

import java.io.Serializable;
import java.util.List;

public class ProParamActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private List<ProductDetailExtraProEntity> params;

    public static Intent newIntent(Context context, List<ProductDetailExtraProEntity> params) {
        // The cast works only when the List implementation is Serializable; otherwise it throws
        // ClassCastException.
        return new Intent(context, ProParamActivity.class).putExtra("entity", (Serializable) params);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // params is null if the extra is absent, and it goes to ExtraAdapter unchanged.
        params = (List<ProductDetailExtraProEntity>) intent.getSerializableExtra("entity");
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(v -> DeviceInfo.finishActivity(ProParamActivity.this));
        tvTitle.setText(R.string.product_detail_msg);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Object getLayout() {
        return R.layout.pro_parm_activity;
    }

    @Override
    protected void initViews() {
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not pass scroll events to a scrolling parent.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(new ExtraAdapter(rvContent, params));
    }

}
