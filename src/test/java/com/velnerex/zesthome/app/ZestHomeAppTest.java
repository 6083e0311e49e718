/*
 * Tests the application object that Robolectric creates. After onCreate its services exist,
 * logging is off, and a uid of a fixed form has been generated and is also held as a cookie. A
 * crash on a background thread is expected to be reported in the main thread's AndroidRuntime log.
 */
package com.velnerex.zesthome.app;

import android.os.Looper;

import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.manager.http.PersistentCookieStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import okhttp3.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZestHomeAppTest {

    @Test
    public void onCreateLeavesItsServicesInPlace() {
        ZestHomeApp app = ZestHomeApp.getInstance();
        // getInstance must return the object Robolectric built, so that state set up in onCreate
        // belongs to this run.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertNotNull(app.getContext());
        assertNotNull(app.getCacheStore());
        assertNotNull(app.getAccountShared());
        assertNotNull(app.getAppUtil());
        assertNotNull(app.getLocationTools());
        assertNotNull(app.getCompress());
        assertTrue(app.isNetworkConnected());
        assertFalse(LogUtils.isEnabled());

        String uid = app.getAccountShared().getZestUid();
        // The uid is eight lowercase letters, an underscore and ten digits, e.g.
        // abcdefgh_1234567890. It is also passed as the failure message.
        assertTrue(uid, uid.matches("[a-z]{8}_\\d{10}"));
        String sent = null;
        for (Cookie c : PersistentCookieStore.getInstance().getCookies()) {
            // The loop runs to the end, so a later matching cookie wins over an earlier one.
            if (c.name().equals("ZEST_UID") && c.domain().equals("homeshop.example")) {
                sent = c.value();
            }
        }
        // sent stays null when no such cookie exists, so this assertion fails in that case too.
        assertEquals(uid, sent);
    }

    @Test
    public void anUncaughtExceptionOnAWorkerIsReportedOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        worker.start();
        worker.join();
        // Drains the main looper, where the report is expected to be posted, before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidRuntime")) {
            // The |= keeps reported true once any message names CockroachException and carries the
            // thrown text.
            reported |= item.msg.contains("CockroachException") && item.msg.contains("boom");
        }
        assertTrue(reported);
    }
}
