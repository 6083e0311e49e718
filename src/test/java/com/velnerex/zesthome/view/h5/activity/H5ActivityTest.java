/*
 * Opens H5Activity through ActivityNavigator and checks how it loads, reloads, routes links and
 * shows errors, using Robolectric's ShadowWebView. open() brings up the server, runs a navigation
 * and takes the next started activity. Tests then feed progress and link events through the web
 * view's chrome and view clients. The page's state shows in EmptyLayout: 2 before progress 80, 0
 * from then on, and 3 when the page could not be produced. The first load sends extra headers,
 * while a pull-to-refresh reload does not.
 */
package com.velnerex.zesthome.view.h5.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Waits up to 5000 ms for the navigation to start an activity. The cast fails if it is not
     * H5Activity.
     */
    private H5Activity open(Runnable navigation) {
        AppHost.server();
        navigation.run();
        return (H5Activity) host.followNext(5000);
    }

    @Test
    public void pageLoadsWithItsTitleRefreshReloadsAndShareReachesTheShareStandIn() {
        Activity from = host.launch(Activity.class);
        H5Activity h5 = open(() -> ActivityNavigator.openH5(from, "http://m.shop.example/map.html", "门店地址", true));
        WebView web = h5.findViewById(R.id.web);
        ShadowWebView page = Shadows.shadowOf(web);
        String url = page.getLastLoadedUrl();
        // http becomes https; the tracking parameters are added once
        assertTrue(url, url.startsWith("https://m.shop.example/map.html?zestUid="));
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // occurrences of the parameter, which must be exactly 1.
        assertEquals(url, 1, url.split("req_d=android", -1).length - 1);
        // The first load carries a Referer header alongside the URL.
        assertEquals("https://m.mall.example", page.getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("门店地址", ((TextView) h5.findViewById(R.id.titleTv)).getText().toString());
        EmptyLayout empty = h5.findViewById(R.id.view_empty);
        assertEquals(2, empty.getState());
        // Reaching progress 80 moves EmptyLayout from state 2 to 0.
        page.getWebChromeClient().onProgressChanged(web, 80);
        assertEquals(0, empty.getState());

        SmartRefreshLayout refresh = h5.findViewById(R.id.web_refreshLayout);
        // Waits for the refresh to start, since autoRefresh runs it on a later turn.
        refresh.autoRefresh();
        host.runUntil(refresh::isRefreshing, 2000);
        // the reload is a plain loadUrl of the page shown, without the first load's headers
        assertEquals(url, page.getLastLoadedUrl());
        assertNull(page.getLastAdditionalHttpHeaders());
        // Progress 100 ends the refresh, which is waited for up to 5000 ms.
        page.getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(host.runUntil(() -> !refresh.isRefreshing(), 5000));

        // share shows only where asked for; the share service stand-in answers "not available"
        assertFalse(h5.findViewById(R.id.rightIv).isShown());
        // openWebPageOption with true shows the share button, and tapping it ends in the failure
        // text within 5000 ms.
        H5Activity article = open(() -> ActivityNavigator.openWebPageOption(from, "http://m.webshop.example/article/501.html", true));
        article.findViewById(R.id.rightIv).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(article.getWindow().getDecorView()).contains("分享失败"), 5000));
    }

    @Test
    public void linksAfterTheFirstLoadAreRoutedAndLoginNeededOpensLogin() {
        Activity from = host.launch(Activity.class);
        H5Activity h5 = open(() -> ActivityNavigator.openWebPageWithTitle(from, "http://m.shop.example/cart.html", "我的购物车"));
        WebView web = h5.findViewById(R.id.web);
        ShadowWebView page = Shadows.shadowOf(web);
        String login = "https://m.shop.example/user?act=login";
        // while the first page loads, the web view follows links itself
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web, login));
        assertNull(AppHost.nextStarted());
        page.getWebChromeClient().onProgressChanged(web, 100);
        // Once loaded, a login link is intercepted and opens LoginActivity instead.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, login));
        Intent next = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // another page of the shop loads in place, under the shop's name
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/brand/"));
        assertTrue(page.getLastLoadedUrl().startsWith("https://m.shop.example/brand/?zestUid="));
        // onPageStarted for that page sets the title to the shop's name.
        page.getWebViewClient().onPageStarted(web, page.getLastLoadedUrl(), null);
        assertEquals("安居坊", ((TextView) h5.findViewById(R.id.titleTv)).getText().toString());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void unknownProductShowsTheErrorState() {
        Activity from = host.launch(Activity.class);
        // An unknown product id ends in state 3 with the retry text, and no URL is ever loaded.
        H5Activity h5 = open(() -> ActivityNavigator.openWebPage(from, "99999"));
        EmptyLayout empty = h5.findViewById(R.id.view_empty);
        assertTrue(host.runUntil(() -> empty.getState() == 3, 10000));
        assertEquals("系统错误，点击重试", ((TextView) empty.findViewById(R.id.tv_text)).getText().toString());
        assertNull(Shadows.shadowOf((WebView) h5.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
