/*
 * Category tab screen: on data load it sets the EmptyLayout to status 2 and asks a
 * CategoryPresenterImpl for categories, and the presenter answers through the CategoryView
 * callbacks. A successful load builds one tab page per top-level category, choosing either the
 * nested page or the tile page for each, while each failure callback sets its own status with a
 * retry that reloads. Further public methods expose the toolbar title, swipe paging and tab strip
 * fading to callers.
 */
package com.velnerex.zesthome.view.home.category.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.presenter.home.category.CategoryPresenter;
import com.velnerex.zesthome.presenter.home.category.CategoryPresenterImpl;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.home.ToolbarMain;
import com.velnerex.zesthome.view.home.category.CategoryView;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements CategoryView {
    @BindView(R.id.tablayout)
    ViewPagerSlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPagerSlide viewPager;
    @BindView(R.id.toolbar)
    ToolbarMain toolbar;
    @BindView(R.id.divider_top)
    View dividerTop;
    @BindView(R.id.divider_bottom)
    View dividerBottom;
    @BindView(R.id.view_empty)
    EmptyLayout viewEmpty;

    private CategoryPresenter presenter;

    @Override
    public void showLoadError() {
        // Every failure status gets a retry callback that calls presenter.loadCategories again.
        viewEmpty.setStatus(1, () -> presenter.loadCategories());
    }

    /**
     * Exactly 0 hides the tab strip and shows the top divider; any other value shows the tabs. The
     * bottom divider and the tabs then take the alpha, so 0.5 leaves both half transparent.
     */
    public void applyScrollAlpha(final float alpha) {
        if (alpha == 0) {
            dividerTop.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.GONE);
        } else {
            tablayout.setVisibility(View.VISIBLE);
            dividerTop.setVisibility(View.GONE);
        }
        dividerBottom.setAlpha(alpha);
        tablayout.setAlpha(alpha);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showRequestError(String errorCode, String message) {
        viewEmpty.setStatus(3, () -> presenter.loadCategories());
    }

    @Override
    public void showCategories(List<CategoryDetailEntity> result) {
        viewEmpty.setStatus(0, null);
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Titles and fragments are appended in the same order, so tab i shows the page for
        // result[i].
        for (CategoryDetailEntity data : result) {
            titles.add(data.getName());
            // A category whose children have children of their own gets the nested page
            boolean hasSub = false;
            // Scans the children for any with a non-empty child list; data.getSub() itself is
            // iterated, so it must not be null.
            for (CategoryDetailEntity subData : data.getSub()) {
                if (!ViewUtils.isEmptyList(subData.getSub())) {
                    hasSub = true;
                    break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", data);
            // Both page types read the category from the "entity" argument.
            if (hasSub) {
                CategoryInsideFragment fragment = new CategoryInsideFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                CategoryAdornInsideFragment fragment = new CategoryAdornInsideFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }

        tablayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]), getChildFragmentManager(), fragments);
    }

    public void setSwipeEnabled(boolean b) {
        viewPager.setPagingEnabled(b);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Passes this class so the toolbar shows the category title and layout and tags its click
        // events with this class.
        toolbar.updateForFragment(this.getClass());
        toolbar.setIconsDefault();
        viewPager.setFadingEdgeLength(0);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initData() {
        PageTracker.trackPage(this.getClass(), null);
        // Status is set before the presenter exists; the retry lambdas read the presenter field
        // only when invoked, after it has been assigned here.
        viewEmpty.setStatus(2, null);
        presenter = new CategoryPresenterImpl(this);
        presenter.loadCategories();
    }

    public int getToolbarBottom() {
        return toolbar.getBottom();
    }

    public void setDefaultTitle() {
        toolbar.setTitle(ResourceUtils.getString(context, R.string.tab_category));
    }

    @Override
    public void showNetworkError() {
        viewEmpty.setStatus(4, () -> presenter.loadCategories());
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // The cart badge is refreshed from the cached count each time the fragment resumes.
        toolbar.setCartCount(ZestHomeApp.getInstance().getCacheStore().getCartCount());
        super.onResume();
    }
}
