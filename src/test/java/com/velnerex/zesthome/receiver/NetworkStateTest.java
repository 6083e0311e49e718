/*
 * Exercises the app's connectivity tracking under Robolectric. The tests swap the active
 * NetworkInfo on the shadow ConnectivityManager, send CONNECTIVITY_ACTION, and step the main
 * looper clock to observe when ZestHomeApp's connected flag and the toast change. The rule shown
 * is that a loss only counts if it still holds 2 s after the broadcast, while a reconnect counts
 * at once. The second test routes ArticleRepository requests through offline and online states. It
 * shows that a response already fetched is answered from cache while offline, without a new server
 * request.
 */
package com.velnerex.zesthome.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.article.ArticleRepository;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.view.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import apphost.AppHost;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {
    /**
     * Shared by both tests for launching activities and waiting on conditions.
     */
    private final AppHost host = new AppHost();

    @Test
    public void connectivityBroadcastUpdatesTheAppStateAfterTheDropLasts() {
        AppHost.server();
        Activity main = host.launch(MainActivity.class);
        ZestHomeApp app = ZestHomeApp.getInstance();
        // The app must start out connected, or the drop checks below prove nothing.
        assertTrue(app.isNetworkConnected());

        // a drop shorter than the 2 s re-check changes nothing
        setNetwork(false);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The network comes back 500 ms after the drop. At the 2 s re-check, 2500 ms in, it is up
        // again, so no state change and no toast.
        clock(500);
        setNetwork(true);
        clock(2000);
        assertTrue(app.isNetworkConnected());
        assertNull(ShadowToast.getTextOfLatestToast());

        setNetwork(false);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // clock(0) delivers the broadcast, which starts the 2 s window. At 1900 ms the flag still
        // holds, and only the last 100 ms reaches the re-check.
        clock(0);
        clock(1900);
        assertTrue(app.isNetworkConnected());
        clock(100);
        assertFalse(app.isNetworkConnected());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());

        setNetwork(true);
        // Reconnecting takes effect on the same turn, with no waiting period.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        clock(0);
        assertTrue(app.isNetworkConnected());
    }

    @Test
    public void offlineRequestsAreAnsweredFromTheResponseCache() {
        AppHost.server();
        // Offline with nothing cached yet, the request ends in onConnectError.
        setNetwork(false);
        assertEquals("connect error", loadCategories());
        setNetwork(true);
        String online = loadCategories();
        // "3 " means three categories came back, and the first one's name follows the count.
        assertTrue(online.startsWith("3 "));
        setNetwork(false);
        // The request count is taken before the offline load. An unchanged count afterwards shows
        // that the equal result came from cache and not from the server.
        int requests = AppHost.server().requests().size();
        assertEquals(online, loadCategories());
        assertEquals(requests, AppHost.server().requests().size());
        setNetwork(true);
    }

    /** The article categories as the consult tab loads them: "count first-name", or the error. */
    private String loadCategories() {
        // A one-element array lets the anonymous callback store its result in a variable the
        // enclosing method can read.
        String[] result = new String[1];
        new ArticleRepository().loadCategories(new HttpCallback<List<ArticleCategoryEntity>>() {
            @Override public void onConnectError() { result[0] = "connect error"; }
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onSuccess(List<ArticleCategoryEntity> list) { result[0] = list.size() + " " + list.get(0).getCat_name(); }
            @Override public void onFail(String code, String msg) { result[0] = "fail " + code; }
            @Override public void onAuthInvalid() { }
            @Override public void onFinish() { }
        });
        // Waits at most 10000 ms. Only onConnectError, onSuccess and onFail set a result, so if
        // none fires this returns null.
        host.runUntil(() -> result[0] != null, 10000);
        return result[0];
    }

    /** Moves the main looper's clock on by exactly this much, running what falls due. */
    private static void clock(long millis) {
        // idleFor runs every task that falls due within the window, so 0 runs only what is already
        // due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. Online is a connected Wi-Fi NetworkInfo.
        Shadows.shadowOf(cm).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }
}
