/*
 * Splash screen that tries a token login when cached credentials exist, then after a one-second
 * delay opens the guide on first launch or the main screen otherwise. The login request's
 * subscription is collected in a CompositeDisposable that is disposed in onDestroy, so its stream
 * is cut off once the screen is gone. Back and other keys are swallowed, so the user cannot leave
 * the splash early.
 */
package com.velnerex.zesthome.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.user2.UserRepository;
import com.velnerex.zesthome.entities.response.TokenLoginEntity;
import com.velnerex.zesthome.manager.account.AccountPrefs;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.view.guide.activity.GuideActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LauncherActivity extends BaseActivity {


    AccountPrefs appManager;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // A token login is tried only when both the user id and the token are non-empty; with
        // either missing the app goes straight to the next screen.
        String uid = ZestHomeApp.getInstance().getCacheStore().getAccount().getUserId();
        String token = ZestHomeApp.getInstance().getCacheStore().getAccount().getToken();
        if (ViewUtils.isEmptyOrNull(uid) || ViewUtils.isEmptyOrNull(token)) {
            goNext();

        } else {
            new UserRepository().loginByToken(uid, token, new HttpCallback<TokenLoginEntity>() {
                @Override
                public void onConnectError() {
                    goNext();
                }

                @Override
                public void onSuccess(TokenLoginEntity entity) {
                    // Only marks the cached session as logged in; navigation is not started here.
                    ZestHomeApp.getInstance().getCacheStore().setLoggedIn(true);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onFail(String code, String message) {
                    // A failed login is only logged, and the cached logged-in flag is left unset.
                    LogUtils.error("登录失败->" + message);
                }

                @Override
                public void onAuthInvalid() {

                }

                @Override
                public void onFinish() {
                    goNext();
                }
            });

        }
    }

    public void goNext() {
        // The 1000 ms delay keeps the splash visible for at least a second. The no-argument
        // Handler posts onto the looper of the thread that calls goNext.
        new Handler().postDelayed(() -> {
            if (new AppPrefs(context).isFirstIn()) {
                startActivity(new Intent(context, GuideActivity.class));
            } else {
                ActivityNavigator.openMain((Context) context);
            }
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return to it.
            finish();
        }, 1000);
    }

    @Override
    protected Object getLayout() {
        //设置全屏
        final Window window = getWindow();
        // Supplying the layout also switches the window to fullscreen as a side effect.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_start;
    }

    @Override
    protected void initListeners() {
        appManager = new AccountPrefs(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;//不响应按键
    }

}
