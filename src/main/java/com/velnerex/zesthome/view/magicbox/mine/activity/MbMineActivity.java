/*
 * Screen with a toolbar and two tabs, each a MinePlanFragment whose type string is passed through
 * its arguments Bundle. The BaseActivity hooks set the title, build the tabs and register this
 * activity as the tab listener. Both tab callbacks are empty, so switching tabs only changes the
 * visible fragment.
 */
package com.velnerex.zesthome.view.magicbox.mine.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.magicbox.mine.fragment.MinePlanFragment;

import java.util.ArrayList;
import java.util.List;

import xyz.santeri.wvp.WrappingViewPager;

/**
 * Describe: 我的设计
 */

public class MbMineActivity extends BaseActivity implements TabCallback{

    @BindView(R.id.toolbar) ToolbarNormal toolbar;
    @BindView(R.id.tl_category) ViewPagerSlidingTabLayout tlCategory;
    @BindView(R.id.vp_product) WrappingViewPager vpProduct;

    /**
     * Intent that opens this screen, with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MbMineActivity.class);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_mb_mine;
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("我的设计");
    }

    @Override
    protected void initData() {
        setupTabs();
    }

    @Override
    protected void initListeners() {
        tlCategory.setOnTabSelectListener(this);
    }

    /**
     * The fragment reads the "type" key back in readArguments, and the value decides whether its
     * adapter is editable.
     */
    private MinePlanFragment createPlanFragment(String type){
        MinePlanFragment fragment = new MinePlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置 viewpager 的内容
     */
    public void setupTabs(){
        List<Fragment> list = new ArrayList<>();
        // Fragment order matches the title array by index: "upload" is the first tab and
        // "unupload" the second.
        list.add(createPlanFragment("upload"));
        list.add(createPlanFragment("unupload"));

        String[] title = { "实景设计", "模板设计" };

        // The tab layout links the pager to a fresh copy of the fragment list and to the titles.
        tlCategory.setViewPager(vpProduct, title, getFragmentManager(), new ArrayList<>(list));
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onTabUnselected(int position) {

    }
}
