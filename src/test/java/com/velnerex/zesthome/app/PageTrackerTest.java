/*
 * Tests page tracking end to end through AppHost, reading what was sent from the host server's
 * page stats as string maps. One test logs in and walks from the main screen to the collection
 * screen, then expects a browse record carrying the user's mobile. The other opens or tracks
 * screens that must send nothing, and checks that the record count does not grow.
 */
package com.velnerex.zesthome.app;

import android.app.Activity;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.usercenter.collection.activity.MyCollectionActivity;
import com.velnerex.zesthome.view.vr.VRActivity;
import com.velnerex.zesthome.view.usercenter.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {
    private static final String PHONE = "13900000017";   // a user of this test only

    private final AppHost host = new AppHost();

    @Test
    public void openingATrackedScreenRecordsItsPageAndTheUsersMobile() {
        Session.loginNew(host, PHONE, "123456");
        Activity main = host.launch(MainActivity.class);
        // Waits up to ten seconds for the login's user info to reach the cache store before
        // navigating.
        assertTrue(host.runUntil(() -> ZestHomeApp.getInstance().getCacheStore().hasUserInfo(), 10000));

        main.findViewById(R.id.tab_my).performClick();
        // Lets the tab switch finish so tv_collection is on screen before it is clicked.
        host.settle(500);
        main.findViewById(R.id.tv_collection).performClick();
        assertTrue(host.followNext(5000) instanceof MyCollectionActivity);
        // BaseActivity's record on opening carries no page label (extra1)
        assertTrue(host.runUntil(() -> stat("我的收藏页") != null, 10000));
        Map<String, String> stat = stat("我的收藏页");
        assertEquals("浏览", stat.get("eventType"));
        assertEquals("Android", stat.get("currentSite"));
        assertEquals(PHONE, stat.get("extra7"));
    }

    @Test
    public void untrackedScreensAndClassesSendNothing() {
        // Touching the server and settling first lets any records already in flight arrive before
        // the baseline count is taken.
        AppHost.server();
        host.settle(500);
        int before = AppHost.server().pageStats().size();
        host.launch(VRActivity.class);
        PageTracker.trackEvent(VRActivity.class, "点击");
        PageTracker.trackPage(MainActivity.class, null);
        // Waits long enough for a record to arrive, so an unchanged count means nothing was sent.
        host.settle(1500);
        List<Map<String, String>> stats = AppHost.server().pageStats();
        assertEquals(before, stats.size());
    }

    private static Map<String, String> stat(String page) {
        // Returns the first record for the page that has no extra1, or null while none has arrived
        // yet.
        return AppHost.server().pageStats().stream().filter(m -> page.equals(m.get("currentUrl")) && !m.containsKey("extra1")).findFirst().orElse(null);
    }
}
