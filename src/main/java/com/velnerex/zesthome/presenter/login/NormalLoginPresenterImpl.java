/*
 * Handles the password login form. login sends the phone and the value from getVerifyCode through
 * loginWithPassword, and checkMobileExists toggles the agreed state from a username check. On
 * success, login records Umeng events and stores the phone, that value as the password and the
 * returned token in account preferences. It then marks the app logged in, posts the UserEntity on
 * RxBus and calls onSubmit. Login requests join the CompositeDisposable that detach disposes,
 * while the check keeps only its newest subscription in its own field.
 */
package com.velnerex.zesthome.presenter.login;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.UserEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user2.UserDataSource;
import com.velnerex.zesthome.user2.UserRepository;
import com.velnerex.zesthome.view.login.index.LoginFragmentView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class NormalLoginPresenterImpl implements NormalLoginPresenter {

    private UserDataSource userRepository;

    private LoginFragmentView view;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Newest checkMobileExists subscription; it is not in the composite, so detach leaves it
     * alone.
     */
    private Disposable disposable = null;

    public NormalLoginPresenterImpl(LoginFragmentView view) {
        this.view = view;

        this.userRepository = new UserRepository();
    }

    @Override
    public void detach() {
        // The isDisposed guard skips a repeat dispose when detach runs more than once.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void login() {
        // Read once before the call and captured by the callback, so edits to the form during the
        // request do not change what is saved.
        final String phone = this.view.getPhone();
        final String verifyCode = this.view.getVerifyCode();
        // The getVerifyCode value is sent as the password argument and saved with setPassword on
        // success.
        this.userRepository.loginWithPassword(phone, verifyCode, new HttpCallback<UserEntity>() {
            @Override
            public void onConnectError() {
                // Uses the resource-id overload of showError, unlike FastLoginPresenterImpl, which
                // resolves the string first.
                SnackbarUtils.showError(view.getHostActivity(), R.string.network_exception);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                disposables.add(subscription);
                // Called when the request subscribes, before any reply.
                view.showCodeSent();
            }

            @Override
            public void onSuccess(UserEntity userEntity) {
                // The profile sign-in reads the phone from the view again instead of using the
                // captured phone.
                MobclickAgent.onProfileSignIn("normalLogin", String.valueOf(view.getPhone()));
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setMobile(phone);
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setPassword(verifyCode);
                ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setLoginToken(userEntity.getAppLoginToken());
                MobclickAgent.onEvent(view.getHostActivity(), "normalLogin");
                // The logged-in flag and stored credentials are set before the RxBus post and
                // before onSubmit.
                ZestHomeApp.getInstance().getCacheStore().setLoggedIn(true);
                RxBus.getInstance().post(userEntity);
                view.onSubmit();
            }

            @Override
            public void onFail(String code, String msg) {
                // Every failure shows the fixed password-error text; the server code and msg are
                // ignored.
                SnackbarUtils.showError(view.getHostActivity(), R.string.login_password_error);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {
                // onSendCode runs in onFinish, the callback's completion hook.
                view.onSendCode();
            }
        });
    }

    @Override
    public void checkMobileExists() {
        userRepository.checkUsername(view.getPhone(), new HttpCallback<String>() {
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
                // Success clears the agreed flag; only a failure code containing the exists marker
                // sets it.
                view.setAgreed(false);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                // contains also matches longer codes that embed this marker, such as one with an
                // added prefix; other failures leave the flag as it is.
                if (code.contains("ur.mobile.mobilenumber.isexist")) {
                    view.setAgreed(true);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
