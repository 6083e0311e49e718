/*
 * Screen with three coupon tabs, each a CouponFragment built for one status code and shown in a
 * ViewPager under a sliding tab strip. The views come in through ButterKnife binding, and the
 * layout id comes from getLayout. The tab pages and their titles are set up in initViews, while
 * initListeners only sets the toolbar title.
 */
package com.velnerex.zesthome.view.usercenter.coupon.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.coupon.fragment.CouponFragment;

import java.util.ArrayList;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;

    @BindView(R.id.tl_coupon)
    ViewPagerSlidingTabLayout tlCoupon;

    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, MyCouponActivity.class);
    }

    @Override
    protected void initListeners() {
        toolbar.setTitle(ResourceUtils.getString(context, R.string.my_coupon_title));
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        ArrayList<Fragment> l = new ArrayList<>();
        l.add(CouponFragment.newInstance("STATUS_01"));//未使用
        l.add(CouponFragment.newInstance("STATUS_02"));//已使用
        l.add(CouponFragment.newInstance("STATUS_03"));//已过期
        // A limit of 3 covers every page, so each fragment stays alive once created and switching
        // tabs does not rebuild it.
        vpCoupon.setOffscreenPageLimit(3);
        // Titles are matched to fragments by index, so their order must follow the list above:
        // unused, used, expired.
        tlCoupon.setViewPager(vpCoupon,new String[]{ResourceUtils.getString(context, R.string.my_coupon_unused),
                ResourceUtils.getString(context, R.string.my_coupon_used),
                ResourceUtils.getString(context, R.string.my_coupon_timeout)}, getFragmentManager(),l);
    }

    @Override
    public void
    finish() {
        super.finish();
    }
}
