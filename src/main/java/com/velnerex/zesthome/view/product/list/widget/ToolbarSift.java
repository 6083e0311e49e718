/*
 * A product-list toolbar with back, category, title and search controls, inflated and bound in
 * every constructor. Taps on back, category and search play a 300 ms bounce on the tapped control.
 * Back, category and title taps are passed to the ToolbarCallback, while search opens the search
 * screen directly through ActivityNavigator. setState switches between a normal mode with title
 * arrow, title taps and category icon, and a mode with all three off.
 */
package com.velnerex.zesthome.view.product.list.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;

import java.util.List;
import java.util.Locale;

public class ToolbarSift extends RelativeLayout {


    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    private List<CategoryDetailEntity> siftList;

    public ToolbarSift(Context context) {
        super(context);
        initView();
    }


    public ToolbarSift(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ToolbarSift(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.toolbar_sift, this);
        ButterKnife.bind(this);
    }

    /**
     * -1 means no count: for example, ("Chairs", 12) shows "Chairs(12)" and ("Chairs", -1) shows
     * "Chairs". Locale.CHINA fixes how the number is formatted whatever the device locale.
     */
    public void setTitle(String title, int number) {
        if (number != -1) {
            tvTitle.setText(String.format(Locale.CHINA, "%s(%d)", title, number));
        } else {
            tvTitle.setText(String.format(Locale.CHINA, "%s", title));
        }

    }

    public void hideCategoryIcon() {
        ivCategory.setVisibility(GONE);
    }

    public void hideSearchButton() {
        ibSearch.setVisibility(GONE);
    }

    /**
     * Title text and title arrow share one branch. callback is used without a null check, so
     * setToolbarCallback must be called before a tap on back, category or the title; search needs
     * no callback.
     */
    @OnClick({R.id.ib_back, R.id.iv_category, R.id.tv_title, R.id.iv_title, R.id.ib_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_title:
                callback.onTitleClick(tvTitle, ivTitle);
                break;
            case R.id.ib_back:
                // The bounce is started and the callback runs straight after, without waiting for
                // the animation to finish.
                YoYo.with(Techniques.BounceIn)
                        .duration(300)
                        .repeat(0)
                        .playOn(ibBack);
                callback.onBack();
                break;
            case R.id.iv_category:
                YoYo.with(Techniques.BounceIn)
                        .duration(300)
                        .repeat(0)
                        .playOn(ivCategory);
                callback.onCategoryClick();
                break;
            case R.id.ib_search:
                YoYo.with(Techniques.BounceIn)
                        .duration(300)
                        .repeat(0)
                        .playOn(ibSearch);
                ActivityNavigator.openSearch(getContext());
                break;


        }
    }


    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setIvTitleVisiable(int i) {
        ivTitle.setVisibility(i);
    }

    public void setSift(List<CategoryDetailEntity> siftDetailEntities) {
        this.siftList = siftDetailEntities;

    }

    /**
     * false turns the title arrow and category icon off and makes the title unclickable; true
     * turns all three back on, overriding an earlier hideCategoryIcon.
     */
    public void setState(boolean isNormal) {
        if (isNormal) {
            ivTitle.setVisibility(VISIBLE);
            tvTitle.setClickable(true);
            ivCategory.setVisibility(VISIBLE);
        } else {
            ivTitle.setVisibility(GONE);
            tvTitle.setClickable(false);
            ivCategory.setVisibility(GONE);
        }
    }


    /**
     * Set through setToolbarCallback; click handling for title, back and category depends on it.
     */
    private ToolbarCallback callback;

    public interface ToolbarCallback {
        void onTitleClick(View titleView, View imageView);

        void onCategoryClick();

        void onBack();
    }

    public void setToolbarCallback(ToolbarCallback callback) {
        this.callback = callback;
    }
}
