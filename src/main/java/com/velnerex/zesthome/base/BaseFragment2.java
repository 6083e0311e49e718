/*
 * Makes lazy loading the default for every subclass by turning on the lazyData flag that
 * BaseFragment checks in onViewCreated and dispatchFirstShow.
 */
package com.velnerex.zesthome.base;

/**
 * Pager-page base that loads lazily: arguments and views are set up as in BaseFragment, but
 * initData (and loadData) wait until the page is first shown to the user, so tabs that are never
 * opened make no requests. A page outside a pager counts as visible and loads once resumed.
 */
public abstract class BaseFragment2 extends BaseFragment {

    public BaseFragment2() {
        lazyData = true;
    }
}
