/*
 * Shows the first-launch guide as a swipeable pager of three images. initData sets the image ids
 * and the inflater, then initPager builds one page view per image and installs the list through
 * ViewPagerAdapter. Tapping the image on the last page records that the guide has been seen, opens
 * the main screen and closes this activity.
 */
package com.velnerex.zesthome.view.guide.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DensityUtil;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private List<View> pageViews;
    private ViewPager guidePager;
    private LayoutInflater inflater;
    private int[] guideImages;

    @Override
    protected Object getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        guideImages = new int[]{R.mipmap.guide01, R.mipmap.guide02, R.mipmap.guide03};
        inflater = LayoutInflater.from(this);
        initPager();
    }

    @Override
    protected void initListeners() {

    }

    private void addGuidePage(int index) {

        // guidePager is still unassigned here, because initPager looks it up only after the page
        // loop. The root is therefore null, so inflate returns the page's own root view without
        // attaching it.
        View guideLayout = inflater.inflate(R.layout.item_guide, guidePager);
        ImageView guideImg = (ImageView) guideLayout.findViewById(R.id.img);

        guideImg.setImageResource(guideImages[index]);

        // the last page leaves the guide when its image is tapped
        if (index == guideImages.length - 1) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(activity, 140.0F), DensityUtil.dp2px(activity, 38.0F));

            layoutParams.bottomMargin = MathUtil.percentOf(ZestHomeApp.getInstance().getAppUtil().getScreenHeight(), 18.0);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

            guideImg
                    .setOnClickListener(view -> enterApp());
        }

        pageViews.add(guideLayout);
    }

    int currentPage = 0;

    @SuppressLint("ClickableViewAccessibility")
    private void initPager() {
        pageViews = new ArrayList<>();
        // 初始化引导页视图列表
        for (int i = 0; i < guideImages.length; i++) {
            addGuidePage(i);
        }

        // 设置数据
        guidePager = (ViewPager) findViewById(R.id.guidePager);
        guidePager.setCurrentItem(0);
        // The limit equals the page count, so all three pages stay alive while the user swipes.
        guidePager.setOffscreenPageLimit(guideImages.length);

        pagerAdapter = new ViewPagerAdapter(pageViews);
        guidePager.setAdapter(pagerAdapter);
    }

    private ViewPagerAdapter pagerAdapter;


    private void enterApp() {
        // The flag is stored before navigating. finish removes the guide from the back stack, so
        // Back from the main screen does not return to it.
        AppPrefs prefs = new AppPrefs(activity);
        prefs.markNotFirstIn();

        ActivityNavigator.openMain(activity);
        finish();
    }


}
