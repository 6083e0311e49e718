/*
 * Adds each list view to the pager when its page is built and removes it when the page is
 * destroyed; the view itself serves as the page key.
 */
package com.velnerex.zesthome.uilibrary.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages made of ready views, one per list item, in order.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so one still held elsewhere is detached first, since
        // addView would throw otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages whose view left the list are dropped when notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(Object object) {
        // A view moved from index 2 to 0 reports 0, so the pager keeps that page and moves it.
        int index = views.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    public List<View> getViews() {
        return views;
    }
}
