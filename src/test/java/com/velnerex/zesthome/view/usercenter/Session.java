/*
 * Logs a user in by calling the login repository directly rather than through the UI. On success
 * it stores the mobile and the logged-in flag in the cache store. It then fetches the profile
 * through a second repository and saves it. Both calls are asynchronous, so each is followed by
 * runUntil, which spins the host's looper until a flag array written by the callbacks changes. The
 * remaining helpers poll a window for text and tap views, idling the main looper after each tap.
 */
package com.velnerex.zesthome.view.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.entities.UserEntity;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user2.UserRepository;

import org.robolectric.shadows.ShadowDialog;

import apphost.AppHost;
import io.reactivex.disposables.Disposable;

/** Logs a user in through the app's login repository and stores it as the login screen does. */
public final class Session {
    private Session() {
    }

    public static void login(AppHost host, String phone, String password) {
        // done[0] means the call ended by any route and done[1] means it succeeded; arrays are
        // used because anonymous classes capture only effectively final locals, yet array elements
        // can still be written.
        boolean[] done = new boolean[2];
        new UserRepository().loginWithPassword(phone, password, new HttpCallback<UserEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(UserEntity user) {
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setMobile(phone);
                ZestHomeApp.getInstance().getCacheStore().setLoggedIn(true);
                done[1] = true;
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onConnectError() {
                done[0] = true;
            }

            @Override
            public void onAuthInvalid() {
                done[0] = true;
            }

            @Override
            public void onFinish() {
                // onFinish ends the wait whatever the outcome; connect and auth errors also set
                // it, so none of those routes leaves the wait running to its timeout.
                done[0] = true;
            }
        });
        // The runUntil result is ignored: on a timeout done[1] is still false, so the check below
        // reports it as a failed login.
        host.runUntil(() -> done[0], 10000);
        // onFail sets nothing, so a refused password ends the wait only through onFinish and then
        // throws here.
        if (!done[1]) {
            throw new IllegalStateException("login failed for " + phone);
        }
        // The My tab caches the profile that the profile and password screens read.
        boolean[] cached = new boolean[1];
        // This is fully qualified because a different UserRepository class is imported above.
        new com.velnerex.zesthome.service.repository.user.UserRepository().getUserInfo(new HttpCallback<UserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(UserInfoEntity info) {
                ZestHomeApp.getInstance().getCacheStore().saveUserInfo(info);
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onConnectError() {
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onFinish() {
                cached[0] = true;
            }
        });
        // This waits only for onFinish, so a failed profile fetch leaves nothing saved and raises
        // no error.
        host.runUntil(() -> cached[0], 10000);
    }

    /** A new user of the stand-in, logged in. */
    public static void loginNew(AppHost host, String phone, String password) {
        AppHost.server().addUser(phone, password);
        login(host, phone, password);
    }

    /** Runs the looper until the activity's window shows the text (a snackbar, a field...). */
    public static boolean shows(AppHost host, Activity activity, String text) {
        // Matches substrings of any text in the whole decor view, polling for up to 8000 ms.
        return host.runUntil(() -> AppHost.texts(activity.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains(text)), 8000);
    }

    /** Taps the view with the id in the latest dialog shown. */
    public static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
    }

    /** Taps a view and runs what the tap posted (ButterKnife's debouncer enables taps again so). */
    public static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the helper returns, so the
        // next step sees its effects.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
