/*
 * A fragment that shows article categories as tabs over a ViewPagerSlide, with one
 * ArticleListFragment per category. initData creates the presenter, sets the empty layout to state
 * 2 and requests data. The presenter answers through showCategories, showError or
 * showNetworkError, and each error state offers a retry that calls loadData again. The loaded list
 * is kept in categories so that the category picker and its result can be matched to tab
 * positions. Tab i always corresponds to categories.get(i).
 */
package com.velnerex.zesthome.view.home.consult.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.home.HomeConsultContract;
import com.velnerex.zesthome.presenter.home.HomeConsultPresenter;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.article.ArticleListFragment;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment implements ArticleView {

    /**
     * Created in initData; every retry lambda calls it, so the lambdas need initData to have run
     * first.
     */
    private HomeConsultContract presenter;
    @BindView(R.id.viewPager)
    ViewPagerSlide viewPager;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tablayout)
    ViewPagerSlidingTabLayout tablayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Null until the first showCategories call. Both onActivityResult and the category click check
     * it before use.
     */
    private List<ArticleCategoryEntity> categories;

    @Override
    public void showError(String error) {
        viewEmpty.setState(3, error, () -> presenter.loadData());
    }

    @Override
    public void showCategories(List<ArticleCategoryEntity> category) {
        // The list is stored even when empty, so the later isEmptyList checks block the picker.
        this.categories = category;
        if (ViewUtils.isEmptyList(category)) {
            viewEmpty.setState(1, () -> presenter.loadData());
        } else {
            viewEmpty.setState(0, null);
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> names = new ArrayList<>();

            // Names and fragments are added in the same order, so tab index equals list index.
            // Each page gets its category under the "entity" argument.
            for (ArticleCategoryEntity model : category) {
                names.add(model.getCat_name());
                Bundle args = new Bundle();
                args.putSerializable("entity", model);
                ArticleListFragment articleListFragment = new ArticleListFragment();
                articleListFragment.setArguments(args);
                fragments.add(articleListFragment);
            }

            // Child fragments go through getChildFragmentManager, so the pages belong to this
            // fragment rather than to the activity.
            tablayout.setViewPager(viewPager, names.toArray(new String[names.size()]), getChildFragmentManager(), fragments);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tablayout.setTabPadding(DensityUtil.dp2px(activity, 3.0F));
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initData() {
        presenter = new HomeConsultPresenter(this);
        viewEmpty.setState(2, null);

        presenter.loadData();
        PageTracker.trackPage(getClass(), null);
    }

    @Override
    public void showNetworkError() {
        viewEmpty.setState(4, () -> presenter.loadData());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.error("code->" + requestCode);

        // Only request code 10009 with RESULT_OK is handled, and only after categories have
        // loaded. The result must carry the chosen category under "model".
        if (requestCode == 10009 && resultCode == Activity.RESULT_OK && !ViewUtils.isEmptyList(categories)) {
            ArticleCategoryEntity model = (ArticleCategoryEntity) data.getSerializableExtra("model");

            // The loop does not break, so if several categories share the id, the last match is
            // selected.
            for (int i = 0; i < categories.size(); i++) {
                ArticleCategoryEntity entity = categories.get(i);
                if (model.getCat_id().equals(entity.getCat_id())) {


                    // Any exception from switching tabs is logged and swallowed.
                    try {
                        tablayout.setCurrentTab(i, true);
                    } catch (Exception e) {
                        LogUtils.error(e.getMessage());
                    }
                }
            }


        }
    }

    @OnClick({R.id.iv_category, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_category:
                // The picker opens only once categories exist. If reading the current tab throws,
                // catId stays null and the picker still opens with that null.
                if (!ViewUtils.isEmptyList(categories)) {
                    String catId = null;
                    try {
                        int currentTab = tablayout.getCurrentTab();
                        ArticleCategoryEntity entity = categories.get(currentTab);
                        catId = entity.getCat_id();
                    } catch (Exception e) {
                        LogUtils.error(e.getMessage());
                    }

                    ActivityNavigator.openArticleCategory(this, categories, catId);
                    PageTracker.trackEvent(getClass(), "点击全部分类");
                }
                break;
            case R.id.iv_search:
                ActivityNavigator.openSearch((Context) activity);
                PageTracker.trackEvent(getClass(), "点击搜索");
                break;
        }
    }
}
