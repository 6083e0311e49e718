/*
 * Exercises MainActivity's toolbar and bottom tabs, starting the app through LauncherActivity
 * either with a signed-in user or with none. Clicks must open SearchActivity, MessageIndexActivity
 * or the H5 cart page with fixed extras, and each tab must show its page's texts inside the view
 * pager. The back key must warn twice before a quick third press finishes the activity and calls
 * System.exit, which a temporary SecurityManager intercepts. ButterKnife's debouncing keeps static
 * state across tests, so each start re-enables clicks and the tests settle between taps.
 */
package com.velnerex.zesthome.view.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.view.LauncherActivity;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.message.activity.MessageIndexActivity;
import com.velnerex.zesthome.view.search.index.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final String PHONE = "13800000000";

    private final AppHost host = new AppHost();

    /**
     * Returns the MainActivity that the launcher starts, then clears the queue of started
     * activities so that AppHost.nextStarted only returns what the test's own clicks start.
     */
    private MainActivity startMain() {
        enableClicks();
        AppHost.server();
        new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
        host.launch(LauncherActivity.class);
        MainActivity main = (MainActivity) host.followNext(15000);
        host.settle(1500);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void toolbarOpensSearchCartAndMessagesAndShowsTheCartCountAfterLogin() {
        // The server's seed user and the local account prefs must carry the same token for the
        // cart count request to be answered as a signed-in one.
        AppHost.server().state().users.get(PHONE).appToken = "tabs-token";
        AccountPrefs account = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs();
        account.setMobile(PHONE);
        account.setLoginToken("tabs-token");
        MainActivity main = startMain();
        View toolbar = main.findViewById(R.id.refreshLayout).findViewById(R.id.toolbar);
        TextView count = toolbar.findViewById(R.id.tv_count);
        // the seed user has one product in the cart
        assertTrue(host.runUntil(() -> "1".equals(count.getText().toString()) && count.isShown(), 10000));

        toolbar.findViewById(R.id.ib_search).performClick();
        assertEquals(SearchActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // Settling lets the debouncer's posted runnable run; without it the next click would be
        // swallowed.
        host.settle(500);
        toolbar.findViewById(R.id.ib_msg).performClick();
        assertEquals(MessageIndexActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        host.settle(500);
        toolbar.findViewById(R.id.ib_cart).performClick();
        Intent cart = AppHost.nextStarted();
        assertEquals(H5Activity.class.getName(), cart.getComponent().getClassName());
        assertEquals("http://m.shop.example/cart.html", cart.getStringExtra("LOAD_URL"));
        assertEquals("我的购物车", cart.getStringExtra("LOAD_TITLE"));
        host.settle(300);
    }

    /**
     * ButterKnife lets one click through until a posted runnable re-enables clicks; a looper reset
     * between tests can drop that runnable, so clicks are re-enabled before each test.
     */
    public static void enableClicks() {
        try {
            // The field is static, so setBoolean takes null as its target. If the library renames
            // the field, the lookup lands in the catch and the test fails with
            // IllegalStateException.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void tabsSwitchAndBackTwiceWithinTheIntervalLeaves() {
        MainActivity main = startMain();
        View pages = main.findViewById(R.id.id_viewpager);
        main.findViewById(R.id.tab_my).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(pages).contains("我的订单"), 10000));
        main.findViewById(R.id.tab_consult).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(pages).contains("家居灵感"), 10000));
        main.findViewById(R.id.tab_category).performClick();
        // The category page must show its own text and no longer the consult page's, which proves
        // the pager really switched instead of keeping the earlier page.
        assertTrue(host.runUntil(() -> AppHost.texts(pages).contains("卧室") && !AppHost.texts(pages).contains("家居灵感"), 10000));
        main.findViewById(R.id.tab_home).performClick();
        assertTrue(host.runUntil(() -> AppHost.texts(pages).contains("生活方式"), 10000));
        main.findViewById(R.id.tab_customized).performClick();
        Intent customized = AppHost.nextStarted();
        assertEquals("http://m.shop.example/customization.html", customized.getStringExtra("LOAD_URL"));
        // Passing true as the default makes this pass only if the extra is present and set to
        // false.
        assertFalse(customized.getBooleanExtra("REFRESH", true));

        // System.exit, which the second press calls, is refused and recorded instead
        SecurityManager before = System.getSecurityManager();
        String[] exit = new String[1];
        // checkPermission is overridden to allow everything, so only exit is refused and putting
        // the previous manager back in finally stays permitted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = "exit " + status;
                // Throwing keeps the JVM alive; the exception unwinds out of onKeyDown into the
                // catch below.
                throw new SecurityException(exit[0]);
            }
        });
        try {
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // a second press after the interval (on the wall clock the app reads) only warns again
            host.settle(2200);
            ShadowToast.reset();
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            ShadowToast.reset();
            // This third press comes right after the second warning, so it falls within the
            // interval and leads to the exit call.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException e) {
            // the exit call ends the press
        } finally {
            // Restoring in finally means a failing assertion never leaves the exit hook installed
            // for later tests.
            System.setSecurityManager(before);
        }
        // exit stays null if the app never called System.exit, so this assertion also proves the
        // call happened, with status 0.
        assertEquals("exit 0", exit[0]);
        assertTrue(main.isFinishing());
        // The toasts were reset just before the press, so a null text shows that the leaving press
        // raised no warning.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
