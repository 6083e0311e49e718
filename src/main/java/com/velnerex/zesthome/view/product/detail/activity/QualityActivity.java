/*
 * Shows one quality entry of a product: its name as the title and its HTML content in a web view.
 * createIntent packs a ProductDetailQulitiesEntity as a serializable extra under "entity", and
 * handleIntent reads it back. initViews and initData then use it, so handleIntent must run before
 * them; a missing extra leaves entity null and both would fail.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.entities.response.ProductDetailQulitiesEntity;
import com.velnerex.zesthome.uilibrary.ZHWebView;

public class QualityActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    ZHWebView wvContent;

    /**
     * Null until handleIntent runs. initViews and initData dereference it without a check.
     */
    ProductDetailQulitiesEntity entity;

    public static Intent createIntent(Context context, ProductDetailQulitiesEntity entity) {
        return new Intent(context, QualityActivity.class).putExtra("entity", entity);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The key "entity" must match the one used in createIntent.
        entity = (ProductDetailQulitiesEntity)intent.getSerializableExtra("entity"); }

    @Override
    protected Object getLayout() {
        return R.layout.pro_quality_activity;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText(entity.getName());
    }

    @Override
    protected void initData() {

        loadContent(wvContent, entity.getContent());
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        DeviceInfo.finishActivity(this);
    }

    // Shows the HTML content enlarged, without empty paragraphs
    public void loadContent(WebView wv, String content) {
        // A text zoom of 250 renders text at 250% of its normal size.
        wv.getSettings().setTextZoom(250);
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no server to resolve against. Only exact "<p><br/></p>" sequences are removed;
        // other spellings of an empty paragraph stay.
        wv.loadDataWithBaseURL(null, content.replace("<p><br/></p>", ""), "text/html", "UTF-8", "");
    }
}
