/*
 * Shows a three-column grid of article categories passed in through the Intent and returns the
 * tapped category to the caller as a result. newIntent packs the list and the selected id, and
 * handleIntent unpacks them before initListeners builds the adapter from them. Tapping a category
 * records a tracking event, sets RESULT_OK with the entity under "model", and finishes.
 */
package com.velnerex.zesthome.view.article;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.uilibrary.decoration.GridDividerDecoration;
import com.velnerex.zesthome.view.ToolbarNormal;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    List<ArticleCategoryEntity> categories;
    private String selectedId;

    public static Intent newIntent(Context context, List<ArticleCategoryEntity> categories, String selectId) {
        // The list is copied into an ArrayList because this putExtra overload takes a
        // Serializable, and the List interface is not one.
        return new Intent(context, ArticleCategoryActivity.class)
                .putExtra("list", new ArrayList<>(categories))
                .putExtra("selectId", selectId);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads back the ArrayList and id that newIntent wrote under the same keys.
        categories = (List<ArticleCategoryEntity>) intent.getSerializableExtra("list");
        selectedId = intent.getStringExtra("selectId");
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("全部分类");
        toolbar.setBackImage(R.mipmap.titile_close);
        toolbar.setBackClickListener(view -> DeviceInfo.finishActivity(context));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Object getLayout() {
        return R.layout.article_category_activity;
    }

    @Override
    protected void initListeners() {
        rvCategory.setLayoutManager(new GridLayoutManager(context, 3));
        // Cells are separated by 8 dp of spacing drawn in the transparent color.
        rvCategory.addItemDecoration(new GridDividerDecoration(DensityUtil.dp2px(context, 8), ResourceUtils.getColor(context, R.color.transparent), true));
        rvCategory.setAdapter(new ArticleCategoryAdapter(rvCategory, categories, selectedId, (position, entity) -> {
            PageTracker.trackEvent(getClass(), "点击全部分类中的筛选项");
            Intent intent = new Intent();
            intent.putExtra("model", entity);
            setResult(RESULT_OK, intent);
            finish();
        }));

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        super.onBackPressed();
        DeviceInfo.finishActivity(this);
    }
}
