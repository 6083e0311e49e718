/*
 * Provides the steps into the user centre. newUser adds a user with a token on the server.
 * openMyTab seeds that mobile and token into the account prefs before launching LauncherActivity,
 * which must then move on to MainActivity with the logged-in flag set. Only after that is the My
 * tab tapped. tapAndFollow and waitForText wrap click-then-follow and text polling, each with a 15
 * s limit.
 */
package com.velnerex.zesthome.view.usercenter;

import android.app.Activity;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.view.LauncherActivity;
import com.velnerex.zesthome.view.home.MainActivity;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertTrue;

/**
 * The way to the user centre's screens: a user of its own on the stand-in (so one test's changes
 * stay its own), logged in by the launcher's token login, then the My tab of the main screen.
 */
public final class UserCenterSteps {
    private UserCenterSteps() {
    }

    /** A fresh user with no data; the test fills what it needs. */
    public static ShopState.User newUser(String phone) {
        AppHost.server().addUser(phone, "123456");
        ShopState.User user = AppHost.server().state().users.get(phone);
        // The token is derived from the phone, for example "token-13800001401", so each test's
        // user has a distinct token that openMyTab can seed before launch.
        user.appToken = "token-" + phone;
        return user;
    }

    /** Starts the app with the user's cached account and opens the My tab. */
    public static MainActivity openMyTab(AppHost host, ShopState.User user) {
        ZestHomeApp app = ZestHomeApp.getInstance();
        new AppPrefs(app).markNotFirstIn();
        // Mobile and token must be in the account prefs before the launcher starts, because its
        // token login is what the logged-in assertion below checks.
        AccountPrefs account = app.getCacheStore().getAccountPrefs();
        account.setMobile(user.phone);
        account.setLoginToken(user.appToken);
        host.launch(LauncherActivity.class);
        // Waits up to 15 s for the launcher to finish logging in and start the main screen.
        Activity main = host.followNext(15000);
        assertTrue(main instanceof MainActivity);
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
        main.findViewById(R.id.tab_my).performClick();
        // Lets the tab switch and its content load settle before the caller looks for the tab's
        // views.
        host.settle(500);
        return (MainActivity) main;
    }

    /** Clicks the view with the id inside the activity and starts what it opened. */
    public static Activity tapAndFollow(AppHost host, Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        return host.followNext(15000);
    }

    /** Runs the looper until the screen shows the text. */
    public static boolean waitForText(AppHost host, View root, String text) {
        return host.runUntil(() -> AppHost.texts(root).stream().anyMatch(t -> t.contains(text)), 15000);
    }
}
