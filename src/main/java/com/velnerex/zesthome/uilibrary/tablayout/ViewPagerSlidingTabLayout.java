package com.velnerex.zesthome.uilibrary.tablayout;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * SlidingTabLayout joined to a ViewPager of (platform) fragments: a tap turns the page, and every
 * page change, by tap or swipe, moves the tab and tells the TabCallback.
 */
public class ViewPagerSlidingTabLayout extends SlidingTabLayout {

    private ViewPager viewPager;

    public ViewPagerSlidingTabLayout(Context context) {
        super(context);
    }

    public ViewPagerSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One page per fragment, titled by the title at the same index.
     */
    public void setViewPager(ViewPager pager, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        this.viewPager = pager;
        if (pager.getId() == View.NO_ID) {
            pager.setId(View.generateViewId());
        }
        pager.setAdapter(new FragmentAdapter(fm, fragments, titles));
        setTitles(titles);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = getCurrentTab();
                ViewPagerSlidingTabLayout.super.setCurrentTab(position);
                TabCallback callback = getTabCallback();
                if (callback != null) {
                    if (old != position) {
                        callback.onTabUnselected(old);
                    }
                    callback.onTabSelected(position);
                }
            }
        });
        super.setCurrentTab(pager.getCurrentItem());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onTabClick(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        } else {
            super.onTabClick(index);
        }
    }

    /**
     * Turns the pager to the page too; its page listener then reports the change.
     */
    @Override
    public void setCurrentTab(int index) {
        setCurrentTab(index, true);
    }

    public void setCurrentTab(int index, boolean smoothScroll) {
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, smoothScroll);
        }
        super.setCurrentTab(index);
    }

    /**
     * Pages of android.app.Fragment: a page's fragment is added once under a tag of the pager id
     * and position, then detached and attached again as the page leaves and comes back.
     */
    private static class FragmentAdapter extends PagerAdapter {

        private final FragmentManager fm;
        private final List<Fragment> fragments;
        private final String[] titles;
        private FragmentTransaction transaction;
        private Fragment primary;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            this.fm = fm;
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position < titles.length ? titles[position] : null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (transaction == null) {
                transaction = fm.beginTransaction();
            }
            String tag = "android:switcher:" + container.getId() + ":" + position;
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.attach(fragment);
            } else {
                fragment = fragments.get(position);
                transaction.add(container.getId(), fragment, tag);
            }
            if (fragment != primary) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) {
                transaction = fm.beginTransaction();
            }
            transaction.detach((Fragment) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            if (fragment != primary) {
                if (primary != null) {
                    primary.setMenuVisibility(false);
                    primary.setUserVisibleHint(false);
                }
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
                primary = fragment;
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                transaction.commitNowAllowingStateLoss();
                transaction = null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }
    }
}
