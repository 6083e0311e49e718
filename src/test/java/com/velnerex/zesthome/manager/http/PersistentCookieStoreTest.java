/*
 * Tests that PersistentCookieStore writes cookies to the app's Cookies_Prefs preferences and
 * rebuilds them in a new store. Each newStore reads them back as it would after a restart. Cookies
 * must come back with all their attributes, expired ones must be removed from both memory and
 * preferences, and init must add ZEST_ID from the stored zestId and ZEST_UID from the account uid.
 */
package com.velnerex.zesthome.manager.http;

import android.content.Context;

import com.velnerex.zesthome.app.ZestHomeApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersistentCookieStoreTest {

    /**
     * One year in milliseconds, far enough ahead that kept cookies never expire during a test. The
     * L on the first factor keeps the product, 31,536,000,000, from overflowing int.
     */
    private static final long YEAR = 365L * 24 * 3600 * 1000;

    /**
     * Robolectric's application, so every store here shares the preferences the app itself uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With a zestId stored, init adds it as a cookie instead of asking the backend for one.
        ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setZestId("Zstored");
    }

    /** A store as a new process would build it: fresh, reading the app's cookie prefs. */
    private PersistentCookieStore newStore() {
        PersistentCookieStore store = new PersistentCookieStore();
        store.init(context);
        return store;
    }

    private static Map<String, Cookie> byName(PersistentCookieStore store) {
        Map<String, Cookie> map = new HashMap<>();
        for (Cookie c : store.getCookies()) {
            // A later cookie with the same name overwrites an earlier one, so each name is
            // expected once per store.
            map.put(c.name(), c);
        }
        return map;
    }

    @Test
    public void keptCookiesComeBackWhole() {
        Cookie session = new Cookie.Builder().name("ZEST_SESSION").value("s1").domain("homeshop.example")
                .expiresAt(System.currentTimeMillis() + YEAR).build();
        Cookie pref = new Cookie.Builder().name("pref").value("p").hostOnlyDomain("m.homeshop.example").path("/user")
                .secure().httpOnly().expiresAt(System.currentTimeMillis() + YEAR).build();
        PersistentCookieStore first = newStore();
        first.addCookie(session);
        first.addCookie(pref);

        Map<String, Cookie> restored = byName(newStore());
        // Cookie.equals compares every field, so domain, path, host-only, secure, httpOnly and
        // expiry must all survive the round trip.
        assertEquals(session, restored.get("ZEST_SESSION"));
        assertEquals(pref, restored.get("pref"));
        // This value comes from the zestId written in setUp.
        assertEquals("Zstored", restored.get("ZEST_ID").value());
        String uid = ZestHomeApp.getInstance().getAccountShared().getZestUid();
        assertEquals(uid, restored.get("ZEST_UID").value());
    }

    @Test
    public void expiredCookiesAreDroppedAndNotRestored() throws Exception {
        PersistentCookieStore store = newStore();
        long now = System.currentTimeMillis();
        store.addCookie(new Cookie.Builder().name("a").value("1").domain("homeshop.example").expiresAt(now + YEAR).build());
        // Adding the same name and domain again with a past expiry replaces the entry, which
        // removes it.
        store.addCookie(new Cookie.Builder().name("a").value("1").domain("homeshop.example").expiresAt(now - 1000).build());
        assertFalse(byName(store).containsKey("a"));
        // Expires 300 ms ahead: present now, but past its expiry after the 400 ms sleep.
        store.addCookie(new Cookie.Builder().name("short").value("2").domain("homeshop.example").expiresAt(now + 300).build());
        assertTrue(byName(store).containsKey("short"));
        Thread.sleep(400);

        // The new store must skip it on load, even though it was valid when it was written.
        Map<String, Cookie> restored = byName(newStore());
        assertFalse(restored.containsKey("a"));
        assertFalse(restored.containsKey("short"));
        // Stored entries are keyed as cookie_<name>@<domain>, and the expired one must be gone
        // from the preferences as well.
        assertNull(context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE)
                .getString("cookie_short@homeshop.example", null));
        // clearZestId must remove ZEST_ID from this store's cookies.
        store.clearZestId();
        assertFalse(byName(store).containsKey("ZEST_ID"));
    }
}
