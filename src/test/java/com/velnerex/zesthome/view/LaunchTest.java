/*
 * Follows LauncherActivity to the screen it opens next. On a first run it opens the guide, and
 * clicking the image on the guide's last page reaches MainActivity with its four tabs shown. After
 * the guide, the first-in flag is cleared. With that flag already cleared and a cached mobile
 * number and token, the launcher goes straight to MainActivity. It ends logged in only when the
 * token matches the server's appToken for that user.
 */
package com.velnerex.zesthome.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;
import com.velnerex.zesthome.view.guide.activity.GuideActivity;
import com.velnerex.zesthome.view.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The server state must already hold a user under this number, since the tests read and change
     * its appToken.
     */
    private static final String PHONE = "13800000000";

    private final AppHost host = new AppHost();

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenWithFourTabs() {
        AppHost.server();
        host.launch(LauncherActivity.class);
        // Waits up to 15000 ms for the launcher to start the next activity.
        Activity guide = host.followNext(15000);
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guidePager);
        ViewPagerAdapter pages = (ViewPagerAdapter) pager.getAdapter();
        // Only the image on the last guide page leads on to the main screen.
        pages.getViews().get(pages.getCount() - 1).findViewById(R.id.img).performClick();
        Activity main = host.followNext(15000);
        assertTrue(main instanceof MainActivity);
        for (int tab : new int[]{R.id.tab_home, R.id.tab_category, R.id.tab_consult, R.id.tab_my}) {
            assertTrue(main.findViewById(tab).isShown());
        }
        // Clearing the flag is what lets the next launch skip the guide.
        assertFalse(new AppPrefs(main).isFirstIn());
    }

    @Test
    public void cachedAccountWithValidTokenIsLoggedInOnTheWayToMain() {
        ShopState.User user = AppHost.server().state().users.get(PHONE);
        // The server token is set to match the cached one, so the check at launch succeeds.
        user.appToken = "launch-token";
        assertTrue(startWithCachedAccount("launch-token") instanceof MainActivity);
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    @Test
    public void badTokenStillReachesMainNotLoggedIn() {
        // The server token differs from the cached "stale-token", yet launch still ends on
        // MainActivity, logged out.
        AppHost.server().state().users.get(PHONE).appToken = "launch-token";
        assertTrue(startWithCachedAccount("stale-token") instanceof MainActivity);
        assertFalse(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    private Activity startWithCachedAccount(String token) {
        ZestHomeApp app = ZestHomeApp.getInstance();
        // Marking not-first-in sends the launcher past the guide.
        new AppPrefs(app).markNotFirstIn();
        AccountPrefs account = app.getCacheStore().getAccountPrefs();
        account.setMobile(PHONE);
        account.setLoginToken(token);
        host.launch(LauncherActivity.class);
        Activity next = host.followNext(15000);
        // Fails here if the launcher starts nothing within 15000 ms.
        assertNotNull(next);
        return next;
    }
}
