/*
 * Renders one category page as a name header and a flow layout of image tiles, one per child
 * category. The arguments supply the category, initViews works out cell widths from the screen
 * width, and initData fills the header, sorts the children and adds a sized, clickable tile for
 * each.
 */
package com.velnerex.zesthome.view.home.category.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.FlowLayout;
import com.velnerex.zesthome.view.home.category.widget.CategoryItemLayout;

import java.util.Collections;
import java.util.List;

public class CategoryAdornInsideFragment extends BaseFragment {
    @BindView(R.id.fl_category)
    FlowLayout flCategory;
    @BindView(R.id.name_chin)
    TextView nameChin;
    @BindView(R.id.name_eng)
    TextView nameEng;
    private CategoryDetailEntity categoryEntity;
    private int screenHeight;
    private int screenWidth;
    private int largeCellWidth;
    private int smallCellWidth;
    private int spacing;

    /**
     * Reads the category stored under "entity", the key that CategoryFragment.showCategories uses;
     * initData needs it to be non-null.
     */
    @Override
    protected void readArguments(Bundle toBundle) {
        categoryEntity = (CategoryDetailEntity) toBundle.getSerializable("entity");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        screenHeight = ZestHomeApp.getInstance().getAppUtil().getScreenHeight();
        screenWidth = ZestHomeApp.getInstance().getAppUtil().getScreenWidth();
        // Cell widths leave room for gaps: with a 1080 px screen and 12 dp = 36 px, largeCellWidth
        // = 1080 - 108 = 972 and smallCellWidth = 1080 - 144 = 936.
        spacing = DensityUtil.dpToPx(context, 12.0F);
        largeCellWidth = screenWidth - 3 * spacing;
        smallCellWidth = screenWidth - 4 * spacing;
        flCategory.setChildSpacing(spacing);
        flCategory.setRowSpacing(spacing);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_category_adorn_inside;
    }

    @Override
    protected void initData() {
        nameChin.setText(categoryEntity.getName());
        // The English name is the second part of cateDesc split on '|', set only when the split
        // gives exactly two parts; otherwise nameEng is left unchanged.
        if (!TextUtils.isEmpty(categoryEntity.getCateDesc())) {
            String[] split = categoryEntity.getCateDesc().split("\\|");
            if (split.length == 2) {
                nameEng.setText(split[1]);
            }
        }

        List<CategoryDetailEntity> subs = categoryEntity.getSub();
        // Sorts the entity's own child list in place, highest imageOrder first.
        Collections.sort(subs, (o1, o2) -> Integer.compare(o2.getImageOrder(), o1.getImageOrder()));
        for (int i = 0; i < subs.size(); i++) {
            final CategoryDetailEntity sub = subs.get(i);
            final CategoryItemLayout view = new CategoryItemLayout(context);
            double width, height;
            // Cell sizes follow a layout pattern that repeats every seven items
            switch (i % 7) {
                // Items 0 and 3 are wide and items 1 and 2 narrow: 972 * 420 / 684 ≈ 596.8 and 972
                // * 264 / 684 ≈ 375.2 sum to largeCellWidth, so each wide and narrow pair spans it
                // exactly; a wide cell's height is about 0.4905 * 596.8 ≈ 292.7.
                case 0:
                    width = largeCellWidth * 420.0 / 684;
                    height = 0.49047619047619045 * width;
                    view.setPlaceHolder(R.drawable.fl01);
                    break;
                case 3:
                    width = largeCellWidth * 420.0 / 684;
                    height = 0.49047619047619045 * width;
                    view.setPlaceHolder(R.drawable.fl01);
                    break;
                case 1:
                    width = largeCellWidth * 264.0 / 684;
                    height = 0.7803030303030303 * width;
                    view.setPlaceHolder(R.drawable.fl02);
                    break;
                case 2:
                    width = largeCellWidth * 264.0 / 684;
                    height = 0.7803030303030303 * width;
                    view.setPlaceHolder(R.drawable.fl02);
                    break;
                default:
                    // Items 4 to 6 split smallCellWidth in three with integer division, 936 / 3 =
                    // 312, so three cells plus two 36 px gaps also come to 1008.
                    width = smallCellWidth / 3;
                    height = 0.9209809264305178 * width;
                    view.setPlaceHolder(R.drawable.fl03);
                    break;
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(MathUtil.toInt(width), MathUtil.toInt(height)));
            // The listener captures this iteration's sub, so each tile opens the product list for
            // its own category.
            view.setOnClickListener(v -> {
                PageTracker.trackEventName("商品分类", "点击商品分类");
                ActivityNavigator.openProductList(context, sub);
            });
            view.loadCover(sub.getName(), sub.getImage());
            flCategory.addView(view);
        }
    }
}
