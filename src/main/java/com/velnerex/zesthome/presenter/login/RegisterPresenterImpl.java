/*
 * Runs the sign-up flow against RegisterView. checkMobileExists reports whether the number is
 * taken, and sendVerificationCode requests an SMS code and starts a 60-second resend countdown.
 * verifyCode validates the code and moves the view to the password step, and register creates the
 * account and returns the mobile to the view. Values are read from the view when each method is
 * called, so the view must hold the mobile, code and password first. Code, verify and register
 * requests join one CompositeDisposable that detach disposes, while the mobile check keeps only
 * its newest request in a separate field.
 */
package com.velnerex.zesthome.presenter.login;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.CacheStore;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.user2.UserDataSource;
import com.velnerex.zesthome.user2.UserRepository;
import com.velnerex.zesthome.view.login.register.RegisterView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterView view;

    /**
     * Account calls: username check and registration.
     */
    private UserDataSource userRepository;

    /**
     * Code sending and code checking.
     */
    private UserSource smsRepository;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Newest checkMobileExists subscription, kept outside the composite.
     */
    private Disposable disposable = null;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;

        this.userRepository = new UserRepository();
        this.smsRepository = new com.velnerex.zesthome.user.UserRepository();
    }

    @Override
    public void detach() {
        // Disposes code, verify and register requests; anything added afterwards is disposed at
        // once.
        disposables.dispose();
    }

    @Override
    public void checkMobileExists() {
        final String mobile = view.getMobile();
        userRepository.checkUsername(mobile, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                // Uses the net_error string, while verifyCode shows network_exception.
                SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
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
                // showMobileResult gets false on success and true only for the exact exists code;
                // other failures show nothing.
                view.showMobileResult(false);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                if (code.equals("ur.mobile.mobilenumber.isexist")) {
                    view.showMobileResult(true);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void verifyCode() {
        // Passes the string "1" first, then the mobile and phone code read from the view at call
        // time.
        smsRepository.checkCode("1", view.getMobile(), view.getPhoneCode(), new HttpCallback<Object>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), R.string.network_exception);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                disposables.add(subscription);
                // Loading is shown on subscribe and hidden in onFinish, so it brackets the whole
                // request.
                view.showCodeLoading();
            }

            @Override
            public void onSuccess(Object data) {
                // Only a successful check advances to the password step.
                view.animateToPassword();
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                // onPasswordStepStart runs for every failure, before the message is chosen.
                view.onPasswordStepStart();
                // This exact code shows the local phoneCode_error string; any other failure shows
                // the server msg.
                if (code.equals("ur.checkdoce.checkcode.error")) {
                    SnackbarUtils.showError(view.getHostActivity(), R.string.phoneCode_error);
                } else {
                    SnackbarUtils.showError(view.getHostActivity(), msg);
                }
            }

            @Override
            public void onFinish() {
                view.hideCodeLoading();
            }
        });
    }

    @Override
    public void sendVerificationCode() {
        String mobile = view.getMobile();

        smsRepository.sendPhoneCode(mobile, 1, new HttpCallback<Object>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
                // The code button state goes to 1 on subscribe, 2 after the countdown starts, 3
                // when it finishes, and 0 on a connect error or failure.
                view.updateCodeState(0);
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                disposables.add(subscription);
                view.updateCodeState(1);
            }

            // The countdown is keyed by view.getTag(), unlike FastLoginPresenterImpl, which keys
            // it by getCode(), and account preferences are not reset here.
            @Override
            public void onSuccess(Object data) {
                // 60 second countdown before the code can be requested again
                ZestHomeApp.getInstance().getCacheStore().startCountdown(view.getTag(), 60000L, new CacheStore.CountdownCallback() {
                    @Override
                    public void onFinish() {
                        view.updateCodeState(3);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Seconds left come from integer division, so 1,999 ms remaining shows 1.
                        view.showCodeText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
                    }
                });
                // Set after startCountdown returns, so state 2 follows the countdown start.
                view.updateCodeState(2);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                SnackbarUtils.showError(view.getHostActivity(), msg);
                view.updateCodeState(0);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void register() {
        final String mobile = view.getMobile();
        // The same password value fills both password arguments of registerUser, so no separate
        // confirmation is read here.
        String password = view.getPassword();
        String phoneCode = view.getPhoneCode();
        userRepository.registerUser(mobile, phoneCode, password, password, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable subscription) {
                // Loading appears before the subscription is added to the composite.
                view.showRegisterLoading();
                disposables.add(subscription);
            }

            @Override
            public void onSuccess(String data) {
                MobclickAgent.onEvent(view.getHostActivity(), "register");
                // mobile is final, so this callback returns the exact number that was sent for
                // registration.
                view.returnResult(mobile);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFail(String code, String msg) {
                // Failures show the server msg as a toast rather than a snackbar.
                view.showToast(msg);
            }

            @Override
            public void onFinish() {
                // The register button is restored in onFinish, the completion hook.
                view.showRegisterButton();
            }
        });
    }
}
