/*
 * Covers the home tab of MainActivity: the sections built from seeded adverts and products, and
 * the banner, customized advert and product tile opening their targets. It also covers the
 * network-error state with its retry and pull-to-refresh, and the home tab button turning into
 * back-to-top after scrolling. The last test calls ActivityNavigator.routeUrl directly with each
 * URL form it accepts and checks the started intent. Started activities are read from the
 * application's queue, which startMain clears once the home page has loaded.
 */
package com.velnerex.zesthome.view.home.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.banner.Banner;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.LauncherActivity;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final AppHost host = new AppHost();

    private MainActivity startMain() {
        AppHost.server();
        new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
        host.launch(LauncherActivity.class);
        MainActivity main = (MainActivity) host.followNext(15000);
        // The product name signals that the home data has arrived. The wait's result is not
        // asserted, so a slow load shows up in the checks that follow.
        host.runUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("岩板伸缩餐桌"), 15000);
        // Clearing here drops intents queued during startup, so nextStarted returns only the ones
        // each tap causes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void homeShowsTheStandInSectionsAndTapsOpenTheirTargets() {
        MainActivity main = startMain();
        View home = main.findViewById(R.id.refreshLayout);
        List<String> texts = textsOf(home);
        // life style (1f operate), series (z life), customized (taoxi) and one product page per category
        for (String s : new String[]{"客厅焕新", "周末的阳台", "一张好餐桌", "原木系列", "客厅", "卧室", "餐厅", "云朵三人位布艺沙发"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // two live banners; the one whose time window has passed is dropped
        Banner<?> banner = home.findViewById(R.id.banner);
        // An adapter count of 4 is what the two live banners give; a third, expired banner would
        // change it.
        assertEquals(4, banner.getViewPager().getAdapter().getCount());

        banner.getViewPager().getChildAt(0).performClick();
        Intent bannerTarget = AppHost.nextStarted();
        assertEquals(H5Activity.class.getName(), bannerTarget.getComponent().getClassName());
        assertTrue(bannerTarget.getStringExtra("LOAD_URL").startsWith("http://m.homeshop.example/"));

        // the customized advert's url names a product list
        home.findViewById(R.id.iv_customized_content).performClick();
        Intent list = AppHost.nextStarted();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        // As in routeUrl's list form, the params extra carries the codes with a leading slash.
        assertEquals("/S02", list.getStringExtra("params"));

        // a product opens its detail page, loaded in the web view under the product's name
        View products = home.findViewById(R.id.vp_product).findViewById(R.id.rv_list);
        ((android.view.ViewGroup) products).getChildAt(0).performClick();
        Activity detail = host.followNext(5000);
        assertTrue(detail instanceof H5Activity);
        // The detail page loads its URL asynchronously, so the test waits until the web view has
        // recorded a load.
        host.runUntil(() -> Shadows.shadowOf((android.webkit.WebView) detail.findViewById(R.id.web)).getLastLoadedUrl() != null, 10000);
        String url = Shadows.shadowOf((android.webkit.WebView) detail.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.mall.example/list-cat101/product-10001.html?from=app&zestUid="));
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts every occurrence, even one at the very end. For example, "a?zestUid=7" splits
        // into two pieces, giving one, which shows the user parameter is appended exactly once.
        assertEquals(url, 1, url.split("zestUid=", -1).length - 1);
        assertTrue(AppHost.texts(detail.findViewById(R.id.h5_toolbar)).contains("云朵三人位布艺沙发"));
    }

    @Test
    public void failedLoadShowsTheNetworkErrorWhoseRetryLoadsAndPullToRefreshReloads() {
        // failNext(1000) makes the startup loads fail and drives the home page into its error
        // state; failNext(0) below lets requests succeed again.
        AppHost.server().failNext(1000);
        new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
        host.launch(LauncherActivity.class);
        MainActivity main = (MainActivity) host.followNext(15000);
        View home = main.findViewById(R.id.refreshLayout);
        EmptyLayout empty = home.findViewById(R.id.view_empty);
        // State 4 is the empty layout's state in which it shows the network-error text asserted
        // below.
        assertTrue(host.runUntil(() -> empty.getState() == 4, 15000));
        // Requests must succeed again before the retry tap, or the retry would fail as well.
        AppHost.server().failNext(0);
        assertEquals("网络异常，点击重试", ((TextView) empty.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.rl_life_style).getVisibility());

        empty.performClick();
        assertTrue(host.runUntil(() -> empty.getVisibility() == View.GONE
                && home.findViewById(R.id.rl_life_style).getVisibility() == View.VISIBLE, 15000));

        // Taking the count before the refresh means only requests made by the refresh are counted.
        long before = AppHost.requests("apiGetAdvertByCateCode&cate_code=index_");
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        refresh.autoRefresh();
        // A full reload sends five requests carrying the index advert prefix, so five new ones
        // plus a finished refresh mark the reload's end.
        assertTrue(host.runUntil(() -> AppHost.requests("apiGetAdvertByCateCode&cate_code=index_") - before == 5 && !refresh.isRefreshing(), 15000));
    }

    /**
     * The density is fixed so that the pixel scroll offsets below land on the same side of the
     * threshold on every run.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void homeTabButtonTurnsToBackToTopPastTheThresholdAndScrollsUp() {
        MainActivity main = startMain();
        // Clicks are re-enabled after startup so that the tab tap below is not swallowed by
        // ButterKnife's debouncing.
        com.velnerex.zesthome.view.home.MainTabsTest.enableClicks();
        NestedScrollView scroll = main.findViewById(R.id.sv_index);
        TextView tabText = main.findViewById(R.id.tab_home).findViewById(R.id.tv_text);
        scroll.scrollTo(0, 3000);
        host.settle(300);
        assertEquals("首页", tabText.getText().toString());
        // Scrolling far beyond the content clamps to its end, which must lie past 4000 px for the
        // label to change.
        scroll.scrollTo(0, 100000);
        host.settle(300);
        assertTrue(scroll.getScrollY() > 4000);
        assertEquals("回顶部", tabText.getText().toString());

        main.findViewById(R.id.tab_home).performClick();
        // The label turns back at once on the tap, before the page has scrolled.
        assertEquals("首页", tabText.getText().toString());
        // the smooth scroll moves as frames are drawn, which the host does not do by itself
        Canvas frame = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(host.runUntil(() -> {
            // Drawing the whole decor view into a small off-screen canvas runs a frame's
            // computeScroll, which advances the smooth scroll on each poll.
            main.getWindow().getDecorView().draw(frame);
            return scroll.getScrollY() == 0;
        }, 10000));
    }

    @Test
    public void routeUrlSendsEachFormToItsScreen() {
        // A bare Activity is enough here, because it only serves as the context routeUrl starts
        // activities from.
        Activity from = host.launch(Activity.class);
        ActivityNavigator.routeUrl(from, "https://m.shop.example/list-sofa/product-10003.html?x=1", "茶几");
        // The product id comes from the path's product-N.html part, and the query is ignored.
        assertEquals("10003", AppHost.nextStarted().getStringExtra("PRO_ID"));
        ActivityNavigator.routeUrl(from, "https://m.shop.example/list-sofa/product-10004.HTML", "茶几");
        // The extension is matched regardless of case.
        assertEquals("10004", AppHost.nextStarted().getStringExtra("PRO_ID"));
        // Everything after "h5=" is the page URL, including its own query and ampersand.
        ActivityNavigator.routeUrl(from, "h5=http://m.shop.example/a.html?id=5&b=2", "活动");
        Intent h5 = AppHost.nextStarted();
        assertEquals("http://m.shop.example/a.html?id=5&b=2", h5.getStringExtra("LOAD_URL"));
        assertEquals("活动", h5.getStringExtra("LOAD_TITLE"));
        ActivityNavigator.routeUrl(from, "native_product_id=10006", null);
        assertEquals("10006", AppHost.nextStarted().getStringExtra("PRO_ID"));
        // The list form puts a slash before the comma-separated ids and passes the given title on.
        ActivityNavigator.routeUrl(from, "native_product_list=10001,10003", "精选");
        Intent list = AppHost.nextStarted();
        assertEquals("/10001,10003", list.getStringExtra("params"));
        assertEquals("精选", list.getStringExtra("title"));
        // A bare "h5" with nothing to strip is still opened as a web page, with itself as the URL.
        ActivityNavigator.routeUrl(from, "h5", "坏链接");
        assertEquals("h5", AppHost.nextStarted().getStringExtra("LOAD_URL"));
        // Each call started exactly one activity, so the queue is now empty.
        assertFalse(AppHost.nextStarted() != null);
    }

    /** Texts of every shown text view, laid out in view or not (the page is taller than the screen). */
    private static List<String> textsOf(View root) {
        List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Invisible and gone views are skipped along with their whole subtree. Visible views are read
     * in depth-first order, and any TextView subclass counts as text too.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
