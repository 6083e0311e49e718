/*
 * Configures the WebView's settings once in the constructor; nothing else here changes them.
 */
package com.velnerex.zesthome.uilibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: JavaScript, DOM storage and wide viewports on, pages fitted to the width.
 */
public class ZHWebView extends WebView {

    public ZHWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ZHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport honours the page's viewport meta tag, and overview mode starts zoomed
        // out so the content width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
