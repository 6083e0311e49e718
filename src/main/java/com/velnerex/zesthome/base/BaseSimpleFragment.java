/*
 * Forces subclasses to implement initViews and initPresenter by redeclaring BaseFragment's empty
 * hooks as abstract, while initData and the other hooks stay optional.
 */
package com.velnerex.zesthome.base;

import android.os.Bundle;

/**
 * Fragment base for pages that the host fills with data: BaseFragment's life cycle (layout,
 * ButterKnife binding), where building the views and the presenter are the page's own steps.
 */
public abstract class BaseSimpleFragment extends BaseFragment {

    @Override
    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected abstract void initPresenter();
}
