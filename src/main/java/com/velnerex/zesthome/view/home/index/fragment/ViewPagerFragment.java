/*
 * Fragment that inflates home_vp_gragment and binds its MyViewPager field by id. initViews routes
 * view setup to setupViewPager, and initData does no work.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.view.home.index.widget.MyViewPager;

public class ViewPagerFragment extends BaseFragment {
    @BindView(R.id.vp_fra)
    MyViewPager vpFra;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupViewPager();
    }

    private void setupViewPager() {
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.home_vp_gragment;
    }

    @Override
    protected void initData() {
    }
}
