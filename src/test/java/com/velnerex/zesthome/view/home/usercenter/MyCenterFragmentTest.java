/*
 * Tests of the My tab in MainActivity, once logged in and once logged out. openMyTab marks the
 * first-run guide as seen so MainActivity can be launched directly, taps tab_my, and scrolls the
 * tab back to the top. nextStarted reads what the app last started as "short class name + extras",
 * so a check can match either the target activity or a value carried in its extras. Both tests
 * clear the recorded starts before tapping, so each tap is matched only against its own start.
 */
package com.velnerex.zesthome.view.home.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.usercenter.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {
    private final AppHost host = new AppHost();

    /**
     * Returns the refresh_my_center root; every later lookup in a test is made under it.
     */
    private View openMyTab() {
        AppHost.server();
        new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
        Activity main = host.launch(MainActivity.class);
        Session.tap(main.findViewById(R.id.tab_my));
        host.settle(2000);
        View root = main.findViewById(R.id.refresh_my_center);
        // Scrolling back to 0,0 makes each test start from the top of the tab, whatever scroll the
        // loading left behind.
        root.findViewById(R.id.scrollview).scrollTo(0, 0);
        return root;
    }

    /**
     * The 300 settle lets the click's handlers run before the started intent is read. It returns
     * null when nothing was started.
     */
    private String nextStarted() {
        host.settle(300);
        Intent next = Shadows.shadowOf(ZestHomeApp.getInstance()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getExtras();
    }

    @Test
    public void loggedInShowsTheUserAndCountsAndEachEntryOpensItsScreen() {
        // Logs in before the tab is opened, so the tab loads in the logged-in state.
        AppHost.server();
        Session.login(host, "13800000000", "123456");
        View tab = openMyTab();
        // Waits up to 8000 for the user name to appear. The result isn't asserted here because the
        // containsAll check below fails anyway if the name never showed.
        host.runUntil(() -> AppHost.texts(tab).contains("小恣"), 8000);
        List<String> texts = AppHost.texts(tab);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("小恣", "编辑个人资料")));
        // Reads the six texts that begin two places after the name, as count and label pairs in a
        // fixed order. For example, with the name at index 4, indices 6 to 11 are compared.
        assertEquals("[1, 收藏, 2, 评价, 1, 购物车]", texts.subList(texts.indexOf("小恣") + 2, texts.indexOf("小恣") + 8).toString());

        Shadows.shadowOf(ZestHomeApp.getInstance()).clearNextStartedActivities();
        RecyclerView menu = tab.findViewById(R.id.rv_menu);
        String[] expected = {"会员中心", "MyCustomizedActivity", "MbMineActivity", "MessageIndexActivity",
                "MyCouponActivity", "MyAddressActivity", "常见问题"};
        // Menu rows are tapped by child index 0 to 6, so the menu order is fixed. Rows 0 and 6 are
        // matched by a label that must appear in the started intent's extras, not by a class name.
        for (int i = 0; i < expected.length; i++) {
            Session.tap(menu.getChildAt(i));
            String started = nextStarted();
            assertTrue(i + ": " + started, started != null && started.contains(expected[i]));
        }
        // targets and opened are parallel arrays. rl_order is matched by a path found in the
        // started intent's extras.
        int[] targets = {R.id.iv_setting, R.id.fl_user, R.id.tv_collection, R.id.rl_order, R.id.itv_waiting_complete};
        String[] opened = {"MySettingActivity", "InfoShowActivity", "MyCollectionActivity", "/user/orderlist/", "MyCommentActivity"};
        for (int i = 0; i < targets.length; i++) {
            Session.tap(tab.findViewById(targets[i]));
            String started = nextStarted();
            assertTrue(opened[i] + ": " + started, started != null && started.contains(opened[i]));
        }
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndEntriesAskForLogin() {
        View tab = openMyTab();
        List<String> texts = AppHost.texts(tab);
        assertTrue(texts.toString(), texts.contains("登录/注册"));
        Shadows.shadowOf(ZestHomeApp.getInstance()).clearNextStartedActivities();
        // Logged out, the user block and the collection entry both start LoginActivity.
        for (int id : new int[]{R.id.fl_user, R.id.tv_collection}) {
            Session.tap(tab.findViewById(id));
            assertTrue(nextStarted().contains("LoginActivity"));
        }
        RecyclerView menu = tab.findViewById(R.id.rv_menu);
        // Menu row 5, the address row in the logged-in order, asks for login. Row 3, messages,
        // opens MessageIndexActivity even when logged out.
        Session.tap(menu.getChildAt(5));
        assertTrue(nextStarted().contains("LoginActivity"));
        Session.tap(menu.getChildAt(3));
        assertTrue(nextStarted().contains("MessageIndexActivity"));
    }
}
