/*
 * A drop-down category picker that slides in from above. setCategories takes a category tree. If
 * any top-level entry has children, it builds a row of equal-width headings, and tapping a heading
 * shows its subcategories as one list, or as tabs over pages of lists when they have children of
 * their own. If no entry has children, all entries go into one list with the headings and tabs
 * hidden. Tapping an entry reports it with its parent through SpinnerCallback and slides the view
 * away. show and hide do nothing until a callback is set, and both then use the frame passed to
 * setBg.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.adapter.RecyclerViewHolder;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;
import com.velnerex.zesthome.uilibrary.tablayout.SlidingTabLayout;
import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;

import java.util.ArrayList;
import java.util.List;

public class SpinnerView extends LinearLayout {

    /**
     * Cached from getContext() in initView; the helpers below read this field, so they rely on
     * initView having run.
     */
    private Context context;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Backdrop frame supplied by the host, not bound here; it is shown with the panel and hidden
     * when the slide-out ends.
     */
    private FrameLayout bg;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tl_category)
    SlidingTabLayout tlCategory;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private SpinnerCallback callback;
    /**
     * Heading text views in the order they were built, used to reset every heading to the
     * unselected colour on a tap.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private List<CategoryDetailEntity> entities;
    private int selectedIndex;

    public interface SpinnerCallback {
        void onShow();

        void onHide();

        /**
         * The first argument is the group whose list was tapped, or null when setCategories put
         * all entries in one flat list; the second is the tapped entry.
         */
        void onCategorySelected(CategoryDetailEntity entity, CategoryDetailEntity entity1);

    }


    public SpinnerView(Context context) {
        this(context, null);
    }

    public SpinnerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds one page: a vertical list of the given entries, where selected ones (isSelectB) get
     * one colour and the others another. A tap logs the name, reports category and entry to the
     * callback and hides the panel. A callback must therefore be set before any entry is tapped.
     */
    private View createCategoryView(final CategoryDetailEntity category, final List<CategoryDetailEntity> entities) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_spinner, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter<CategoryDetailEntity> adapter = new BaseRecyclerAdapter<CategoryDetailEntity>(recyclerView, R.layout.item_catgory, entities) {

            @Override
            protected void convert(RecyclerViewHolder holder, int position, final CategoryDetailEntity entity) {
                holder.setText(R.id.name, entity.getName());
                if (entity.isSelectB()) {
                    holder.setTextColor(R.id.name, ResourceUtils.getColor(context, R.color.color_7a));
                } else {
                    holder.setTextColor(R.id.name, ResourceUtils.getColor(context, R.color.color_50));
                }
                holder.setOnClickListener(view -> {
                    LogUtils.error(entity.getName());
                    callback.onCategorySelected(category, entity);
                    hide();
                });

            }
        };
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * An entity with no subcategories leaves the current pages as they were. The list becomes tabs
     * as soon as any one child has children of its own. For example, subs [A with no children, B
     * with two] give two tabs, and A still gets its own tab and page.
     */
    private void showCategory(CategoryDetailEntity entity) {
        if (ViewUtils.isEmptyList(entity.getSub())) {
            return;
        }
        boolean hasChild = false;
        for (CategoryDetailEntity detailEntity : entity.getSub()) {
            if (!ViewUtils.isEmptyList(detailEntity.getSub())) {
                hasChild = true;
            }
        }
        if (hasChild) {
            setupTabs(entity);
        } else {
            // A single page needs no tabs, and entity is passed as the parent that the callback
            // will report.
            tlCategory.setVisibility(GONE);
            ArrayList<View> views = new ArrayList<>();
            views.add(createCategoryView(entity, entity.getSub()));
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
            vpContent.setAdapter(pagerAdapter);
        }
    }


    /**
     * One tab and one page per child, in the same order, so tab index i and page index i name the
     * same child. The starting tab is the last child with isSelectB set, or 0 when none is.
     */
    private void setupTabs(CategoryDetailEntity entity) {
        ArrayList<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int position = 0;
        List<CategoryDetailEntity> entities = entity.getSub();
        for (int i = 0; i < entities.size(); i++) {
            CategoryDetailEntity entity1 = entities.get(i);
            titles.add(entity1.getName());
            views.add(createCategoryView(entity1, entity1.getSub()));
            if (entity1.isSelectB()) {
                position = i;
            }
        }
        tlCategory.setVisibility(VISIBLE);
        String[] arrayTitles = new String[titles.size()];
        arrayTitles = titles.toArray(arrayTitles);
        tlCategory.setTitles(arrayTitles);
        final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
        vpContent.setAdapter(pagerAdapter);
        // Tab taps move the pager here and page swipes move the tab below, so the two stay in step
        // whichever one the user drives.
        tlCategory.setOnTabSelectListener(new TabCallback() {
            @Override
            public void onTabSelected(int i) {
                vpContent.setCurrentItem(i);
            }
            @Override
            public void onTabUnselected(int i) {

            }
        });
        // addOnPageChangeListener adds rather than replaces, so each call of setupTabs attaches
        // one more listener to the same pager.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tlCategory.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Both are set explicitly so the starting tab and page agree without relying on either
        // listener firing.
        tlCategory.setCurrentTab(position);
        vpContent.setCurrentItem(position);
    }

    /**
     * Rebuilds the heading row from entities, each heading 50dp high. A tap recolours every
     * heading to the unselected colour, then the tapped one to the selected colour, and shows that
     * entry's subcategories. During the build, each entry with isSelectB shows its subcategories
     * at once, so when several are selected the last one's pages remain.
     */
    private void buildFilterItems() {
        llTop.removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final CategoryDetailEntity entity = entities.get(i);
            View view = inflate(context, R.layout.layout_filter_item, null);
            // Width 0 with weight 1 splits llTop evenly; for example, four entries each get a
            // quarter of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dp2px(context, 50.0F), 1);
            view.setLayoutParams(params);
            TextView tvFilter = view.findViewById(R.id.tv_filter);
            tabViews.add(tvFilter);
            tvFilter.setText(entity.getName());
            view.setOnClickListener(v -> {
                for (int j = 0; j < tabViews.size(); j++) { //设置标题文本颜色
                    tabViews.get(j).setTextColor(ResourceUtils.getColor(context, R.color.color_50));
                }
                TextView textView = v.findViewById(R.id.tv_filter);
                textView.setTextColor(ResourceUtils.getColor(context, R.color.color_7a));
                showCategory(entity);
            });
            llTop.addView(view);
            if (entity.isSelectB()) { //设置默认选中的文本颜色
                showCategory(entity);
                tvFilter.setTextColor(ResourceUtils.getColor(context, R.color.color_7a));
            } else {
                tvFilter.setTextColor(ResourceUtils.getColor(context, R.color.color_50));
            }
        }
    }

    /**
     * Inflates into this view before binding, then caches the context for the helpers. llContent
     * is made clickable with a hide listener, so a tap on that area closes the panel.
     */
    void initView() {
        inflate(getContext(), R.layout.spinner_types, this);
        ButterKnife.bind(this);
        context = getContext();
        llContent.setClickable(true);
        llContent.setOnClickListener(view -> hide());
    }

    /**
     * Empty or null data leaves the view unchanged. Otherwise the list is kept in entities, and
     * one entry with children is enough to build headings. If no entry has any, the heading row
     * and tabs are hidden and every entry goes into one list with a null parent.
     */
    public void setCategories(List<CategoryDetailEntity> data, int currentIndex) {
        if (!ViewUtils.isEmptyList(data)) {
            entities = data;
            selectedIndex = currentIndex;
            boolean hasChild = false;
            for (CategoryDetailEntity entity : data) {
                if (!ViewUtils.isEmptyList(entity.getSub())) {
                    hasChild = true;
                    break;
                }
            }
            if (hasChild) {
                buildFilterItems();
            } else {
                llTop.setVisibility(GONE);
                tlCategory.setVisibility(GONE);
                ArrayList<View> views = new ArrayList<>();
                views.add(createCategoryView(null, data));
                ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
                vpContent.setAdapter(pagerAdapter);
            }

            for (int i = 0; i < vpContent.getChildCount(); i++) {
                View childView = vpContent.getChildAt(i);
                RecyclerView recyclerView = childView.findViewById(R.id.rv_category);
            }


        }
    }

    /**
     * The choice rests on current visibility, which stays VISIBLE during the slide-out, so
     * toggling mid-animation calls hide again rather than show.
     */
    public void toggle() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * onShow is called before the panel and backdrop become visible. The panel then slides down
     * from one full own height above its place over 400 ms.
     */
    public void show() {
        if (callback != null) {
            callback.onShow();
            bg.setVisibility(View.VISIBLE);
            setVisibility(VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0
            );
            animation.setDuration(400);
            startAnimation(animation);
        }
    }

    /**
     * onHide fires at the start. The panel slides up by its own height over 400 ms, and only when
     * the animation ends are the panel and backdrop set GONE, so both stay on screen during the
     * slide.
     */
    public void hide() {
        if (callback != null) {
            callback.onHide();
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1
            );
            ta.setDuration(400);
            ta.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(GONE);
                    bg.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(ta);
        }
    }

    public void setBg(FrameLayout bg) {
        this.bg = bg;
    }

    public void setFurnitureCallback(SpinnerCallback callback) {
        this.callback = callback;
    }

}
