/*
 * Builds a scrolling page of subcategory sections from one serialized category and keeps the
 * parent CategoryFragment's toolbar in step with the scroll position. readArguments stores the
 * category, and initViews works out tile widths from the screen width and installs the scroll
 * listener. initData then inflates one section per child category, sorted by imageOrder
 * descending, each holding a FlowLayout of tiles sized by their position. On the first scroll
 * event the listener records where each section's label ends. On later events it uses those
 * positions to choose the toolbar title.
 */
package com.velnerex.zesthome.view.home.category.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.FlowLayout;
import com.velnerex.zesthome.uilibrary.ViewHolder;
import com.velnerex.zesthome.view.home.category.widget.CategoryItemLayout;

import java.util.Collections;
import java.util.List;

/**
 * 分类详情
 */
public class CategoryInsideFragment extends BaseFragment {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * Maps each section's child index to the bottom of its name_chin label, measured from the top
     * of llContent. It is filled once, on the first scroll callback, and never cleared.
     */
    SparseIntArray itemTops = new SparseIntArray();
    private CategoryDetailEntity category;
    private CategoryFragment categoryFragment;
    private int largeItemWidth, smallItemWidth, screenHeight, screenWidth;
    private int spacing;


    @Override
    protected void readArguments(Bundle arguments) {
        // The argument under "entity" is required, because initData calls category.getSub()
        // without a null check.
        category = (CategoryDetailEntity) arguments.getSerializable("entity");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The parent must be a CategoryFragment, or this cast throws ClassCastException.
        categoryFragment = (CategoryFragment) getParentFragment();

        screenHeight = ZestHomeApp.getInstance().getAppUtil().getScreenHeight();
        screenWidth = ZestHomeApp.getInstance().getAppUtil().getScreenWidth();
        spacing = DensityUtil.dp2px(activity, 12.0F);
        // With a 1080px screen and a spacing of 36px, largeItemWidth is 1080 - 108 = 972 and
        // smallItemWidth is 1080 - 144 = 936.
        largeItemWidth = screenWidth - spacing * 3;
        smallItemWidth = screenWidth - spacing * 4;
        scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float toolbarBottom = categoryFragment.getToolbarBottom();
            // The parent's swipe is allowed only while the content sits exactly at its top.
            if (scrollY == 0) {
                categoryFragment.setSwipeEnabled(true);
            } else {
                categoryFragment.setSwipeEnabled(false);
            }

            // The toolbar alpha falls linearly as content scrolls under it. With toolbarBottom 200
            // and scrollY 50, percent is (200 - 50) / 200 = 0.75. From 200 onward it stays at 0.
            if (scrollY < toolbarBottom) {
                float percent = (float) MathUtil.divide(toolbarBottom - scrollY, toolbarBottom);
                categoryFragment.applyScrollAlpha(percent);
            } else {
                categoryFragment.applyScrollAlpha(0);
            }

            // The first callback only records positions, so the title is not updated on that
            // event. Every section must contain a name_chin view, or findViewById returns null
            // here.
            if (itemTops.size() == 0) {
                for (int i = 0; i < llContent.getChildCount(); i++) {
                    View child = llContent.getChildAt(i);
                    View name_chin = child.findViewById(R.id.name_chin);
                    // item bottom 距离父布局的高度
                    itemTops.append(i, name_chin.getBottom() + child.getTop());
                }
            } else {
                if (scrollY < toolbarBottom) {
                    categoryFragment.setDefaultTitle();
                } else {
                    // Each section whose label bottom has scrolled to or above the toolbar bottom
                    // overwrites the title, so the lowest such section wins. With tops 300 and
                    // 900, scrollY 400 and toolbarBottom 200: 300 - 400 = -100 passes and 900 -
                    // 400 = 500 does not, so the first section's names are shown. Keys equal child
                    // indexes because they were appended with i.
                    for (int i = 0; i < itemTops.size(); i++) {
                        int key = itemTops.keyAt(i);
                        int value = itemTops.get(key);
                        int tempValue = value - scrollY;
                        if (tempValue <= toolbarBottom) {
                            String chin = ((TextView) llContent.getChildAt(i).findViewById(R.id.name_chin)).getText().toString();
                            String eng = ((TextView) llContent.getChildAt(i).findViewById(R.id.name_eng)).getText().toString();
                            categoryFragment.setToolbarTitle(chin + "  " + eng);
                        }
                    }
                }
            }
        });

    }


    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_category_inside;
    }

    @Override
    protected void initData() {
        List<CategoryDetailEntity> leftSub = category.getSub();
        // Sorts the entity's own list in place, with higher imageOrder first. This order is also
        // the order of the sections in llContent.
        Collections.sort(leftSub, (o1, o2) -> Integer.compare(o2.getImageOrder(), o1.getImageOrder()));

        for (CategoryDetailEntity leftParent : leftSub) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_category_list, null);
            ViewHolder holder = new ViewHolder(inflate);

            // The iv_more button opens the product list for the whole section.
            holder.setOnClickListener(R.id.iv_more, view -> ActivityNavigator.openProductList(activity, leftParent));
            holder.setText(R.id.name_chin, leftParent.getName());

            // An English name is shown only when cateDesc splits on '|' into exactly two parts.
            // For example, "A|B" sets name_eng to "B". Otherwise name_eng keeps its layout
            // default.
            if (!TextUtils.isEmpty(leftParent.getCateDesc())) {
                String[] split = leftParent.getCateDesc().split("\\|");
                if (split.length == 2) {
                    holder.setText(R.id.name_eng, split[1]);
                }
            }
            FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.content);
            List<CategoryDetailEntity> sub = leftParent.getSub();

            // This null check only guards the sort; ViewUtils.isEmptyList then decides whether the
            // tile grid is shown.
            if (sub != null) {
                Collections.sort(sub, (o1, o2) -> Integer.compare(o2.getImageOrder(), o1.getImageOrder()));
            }

            if (ViewUtils.isEmptyList(sub)) {
                flowLayout.setVisibility(View.GONE);
            } else {
                flowLayout.setVisibility(View.VISIBLE);

                flowLayout.setChildSpacing(spacing);
                flowLayout.setRowSpacing(spacing);
                int length = sub.size();
                // the size pattern repeats every 4 items for an even count, every 7 for an odd one
                int count = length % 2 == 0 ? 4 : 7;

                for (int i = 0; i < length; i++) {
                    CategoryDetailEntity entity = sub.get(i);
                    CategoryItemLayout itemLayout = new CategoryItemLayout(activity);
                    // View.setForeground on a plain layout is only available from API 23, so older
                    // devices get tiles without the click overlay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        itemLayout.setForeground(ResourceUtils.getDrawable(activity, R.drawable.click_trans));
                    }
                    double w;
                    double h;
                    // For an even count, i % 4 only reaches cases 0-3, giving wide, narrow,
                    // narrow, wide. For an odd count, i % 7 also reaches 4-6, which fall to the
                    // default third-width tile. With 5 items, index 4 becomes one third-width
                    // tile.
                    switch (i % count) {
                        case 0:
                            // 420 + 264 = 684, so a wide tile and a narrow tile together split
                            // largeItemWidth. With 972px they are about 596.8 and 375.2. Each
                            // height is a fixed multiple of the width.
                            w = (largeItemWidth * 420d / 684);
                            h = 0.49047619047619045 * w;
                            itemLayout.setPlaceHolder(R.drawable.fl01);
                            break;
                        case 1:
                            w = largeItemWidth * 264d / 684;
                            h = 0.7803030303030303 * w;
                            itemLayout.setPlaceHolder(R.drawable.fl02);
                            break;
                        case 2:
                            w = largeItemWidth * 264d / 684;
                            h = 0.7803030303030303 * w;
                            itemLayout.setPlaceHolder(R.drawable.fl02);
                            break;
                        case 3:
                            w = largeItemWidth * 420.0d / 684;
                            h = 0.49047619047619045 * w;
                            itemLayout.setPlaceHolder(R.drawable.fl01);
                            break;
                        default:
                            // smallItemWidth / 3 is integer division done before widening to
                            // double, so 936 gives 312 and any remainder is dropped.
                            w = smallItemWidth / 3;
                            h = 0.9209809264305178 * w;
                            itemLayout.setPlaceHolder(R.drawable.fl03);
                            break;
                    }

                    itemLayout.setLayoutParams(new ViewGroup.LayoutParams(MathUtil.round(w), MathUtil.round(h)));
                    // Each tile opens the product list for its own subcategory and records a
                    // tracking event.
                    itemLayout.setOnClickListener(v -> {
                        ActivityNavigator.openProductList(activity, entity);
                        PageTracker.trackEventName("商品分类", "点击商品分类");
                    });
                    // setPlaceHolder was called in the switch above, which loadCover needs because
                    // it reads the placeholder at call time.
                    itemLayout.loadCover(entity.getName(), entity.getImage());

                    flowLayout.addView(itemLayout);
                }
            }
            // Sections are appended in sorted order, so child index i lines up with the itemTops
            // key i.
            llContent.addView(inflate);
        }
    }

}
