/*
 * Drives the SMS-code login screen by reading the mobile and code from LoginView, calling the user
 * repositories and pushing results back through view callbacks. Code and login requests go through
 * HttpCallback, whose onSubscribe registers each request in the shared CompositeDisposable so
 * detach can cancel them together. A successful code request or login starts a 60-second countdown
 * in the app CacheStore that rewrites the code button text each second. A successful login saves
 * the mobile and token, marks the app logged in and posts the UserEntity on RxBus.
 * checkMobileExists keeps only its newest request in a separate slot.
 */
package com.velnerex.zesthome.presenter.login;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.CacheStore;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.UserEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.user2.UserDataSource;
import com.velnerex.zesthome.user2.UserRepository;
import com.velnerex.zesthome.view.login.index.LoginView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FastLoginPresenterImpl implements FastLoginPresenter {
    /**
     * Account calls: code login and the username check.
     */
    private UserDataSource userRepository;

    /**
     * SMS code sender, from the user package rather than user2.
     */
    private UserSource smsRepository;

    private LoginView view;

    /**
     * Holds code-send and login subscriptions, and detach disposes them as a whole.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Latest checkMobileExists subscription only; it is replaced on each new check and is not part
     * of the composite.
     */
    private Disposable disposable = null;

    public FastLoginPresenterImpl(LoginView view) {
        this.view = view;

        this.userRepository = new UserRepository();
        this.smsRepository = new com.velnerex.zesthome.user.UserRepository();
    }

    @Override
    public void detach() {
        // After dispose the composite disposes anything added later, so a request started after
        // detach is cancelled at once.
        disposables.dispose();
    }

    @Override
    public void sendVerificationCode() {
        String mobile = view.getMobile();

        // State passed to setCountdown is 1 when the request subscribes, 2 once the countdown
        // starts, 3 when it ends, and 0 on a connect error or failure.
        smsRepository.sendPhoneCode(mobile, 1, new HttpCallback<Object>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.getString(view.getHostActivity(), R.string.network_exception));
                view.setCountdown(0);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                disposables.add(subscription);
                view.setCountdown(1);
            }

            @Override
            public void onSuccess(Object data) {
                // Account preferences are cleared on every successful code request, before the
                // countdown starts.
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().reset();
                // 60 second countdown before the code can be requested again
                ZestHomeApp.getInstance().getCacheStore().startCountdown(view.getCode(), 60000L, new CacheStore.CountdownCallback() {
                    @Override
                    public void onFinish() {
                        view.setCountdown(3);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the fraction, so 59,400 ms left shows 59 inside
                        // the parentheses.
                        view.setCodeText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
                    }
                });
                // Set after startCountdown returns, so state 2 follows the countdown's creation;
                // the countdown's onFinish later moves it to 3.
                view.setCountdown(2);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showError(view.getHostActivity(), msg);
                view.setCountdown(0);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void fastLogin() {
        String mobile = view.getMobile();
        final String password = view.getPassword();
        // The value from getPassword is sent as loginByCode's second argument.
        userRepository.loginByCode(mobile, password, new HttpCallback<UserEntity>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.getString(view.getHostActivity(), R.string.network_exception));
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                disposables.add(subscription);
                // Runs as soon as the request is subscribed, before any response arrives.
                view.onLoginSuccess();
            }

            @Override
            public void onSuccess(UserEntity userEntity) {
                // Umeng analytics records a fastLogin event and a profile sign-in keyed by the
                // mobile number; String.valueOf turns a null mobile into the text "null".
                MobclickAgent.onEvent(view.getHostActivity(), "fastLogin");
                MobclickAgent.onProfileSignIn("fastLogin", String.valueOf(view.getMobile()));
                // Restarts the 60-second code countdown keyed by view.getCode(); here its onFinish
                // sets state 0, not the 3 used after a code request.
                ZestHomeApp.getInstance().getCacheStore().startCountdown(view.getCode(), 60000L, new CacheStore.CountdownCallback() {
                    @Override
                    public void onFinish() {
                        view.setCountdown(0);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        view.setCodeText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
                    }
                });
                // Written before the RxBus post, so the mobile, token and logged-in flag are
                // already stored when the UserEntity is posted.
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setMobile(mobile);
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setLoginToken(userEntity.getAppLoginToken());
                ZestHomeApp.getInstance().getCacheStore().setLoggedIn(true);
                RxBus.getInstance().post(userEntity);

                view.showCodeError();

            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showError(view.getHostActivity(), msg);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {
                view.showLoginError();
            }
        });
    }

    @Override
    public void checkMobileExists() {
        userRepository.checkUsername(view.getMobile(), new HttpCallback<String>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable subscription) {
                // Cancel a previous check that is still running
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = subscription;
            }

            @Override
            public void onSuccess(String data) {
                // A successful check turns login off; only the exact failure code below turns it
                // back on.
                view.setLoginEnabled(false);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                // equals needs an exact match, where NormalLoginPresenterImpl uses contains; any
                // other failure or a connect error leaves the login state unchanged.
                if (code.equals("ur.mobile.mobilenumber.isexist")) {
                    view.setLoginEnabled(true);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
