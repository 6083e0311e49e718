/*
 * Contract shared by BaseActivity and BaseFragment3: host activity access, a login prompt and
 * EmptyLayout retry hooks.
 */
package com.velnerex.zesthome.base;

import android.app.Activity;

import com.velnerex.zesthome.uilibrary.EmptyLayout;

public interface BaseView {

    Activity getHostActivity();

    void onLoginRequired();

    void onRetry();

    void onLayoutAction(EmptyLayout.RetryListener retryListener);

}
