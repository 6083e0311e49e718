/*
 * Binds the base tab strip to a ViewPager in one call: setViewPager installs a fragment adapter,
 * copies the titles into the strip and adds a page listener. From then on the pager decides which
 * tab is selected. Tab taps and setCurrentTab turn the pager, and the page listener moves the
 * strip and reports to the TabCallback. Without a pager, the base class handles taps itself.
 */
package com.velnerex.zesthome.uilibrary.tablayout;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.velnerex.zesthome.uilibrary.tablayout.callback.TabCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * SlidingTabLayout joined to a ViewPager of (platform) fragments: a tap turns the page, and every
 * page change, by tap or swipe, moves the tab and tells the TabCallback.
 */
public class ViewPagerSlidingTabLayout extends SlidingTabLayout {

    /**
     * Null until setViewPager. While null, taps and setCurrentTab act on the strip alone.
     */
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
        // FragmentPagerAdapter adds its pages into the pager's container by the pager's id and
        // tags them with it, so a pager without an id gets a generated one before the adapter is
        // set.
        if (pager.getId() == View.NO_ID) {
            pager.setId(View.generateViewId());
        }
        pager.setAdapter(new FragmentAdapter(fm, fragments, titles));
        setTitles(titles);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Read before the strip moves, so onTabUnselected gets the previous tab. When the
                // same page is selected again, only onTabSelected fires.
                int old = getCurrentTab();
                // Goes to the base class, not this class's override, so the pager is not asked to
                // turn again.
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
        // Starts the strip on the pager's current page without calling the TabCallback.
        super.setCurrentTab(pager.getCurrentItem());
    }

    @Override
    protected void onTabClick(int index) {
        // With a pager, a tap only turns the page; the page listener then moves the strip and
        // reports.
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
        // The pager is turned only when it shows another page, so selecting the current page
        // causes no page-listener report; the strip is set either way.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, smoothScroll);
        }
        super.setCurrentTab(index);
    }

    /**
     * Pages of android.app.Fragment, each kept attached by the v13 pager adapter.
     */
    private static class FragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;
        private final String[] titles;

        FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles run by index alongside the fragments; a position past the end of the titles
            // array gets no title instead of throwing.
            return position < titles.length ? titles[position] : null;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
