/*
 * Presenter for the password-recovery code screen, backed by two repositories: one sends the SMS
 * code, the other checks phone registration. requestCode validates the mobile number locally
 * before any request, then drives the view's code state through the request lifecycle and, on
 * success, starts a countdown held by the app's CacheStore that updates the view's code text each
 * tick. checkPhoneRegistered keeps only the newest registration check alive, disposing any earlier
 * one still pending.
 */
package com.velnerex.zesthome.presenter.findpwd;

import android.content.res.Resources;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.CacheStore;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user2.UserDataSource;
import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.view.login.findpwd.GetCodeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FindPwdCodePresenter implements FindPwdCodeContract {
    // 检查注册
    private UserDataSource repository;
    // 发送验证码
    private UserSource codeRepository;
    private GetCodeView view;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Disposable of the latest registration check; kept apart from the composite so each new check
     * can cancel just the previous one.
     */
    private Disposable pendingRequest = null;
    /**
     * Taken from the host activity once in the constructor, so the view must already have a host
     * activity when the presenter is built.
     */
    private Resources resources;

    public FindPwdCodePresenter(GetCodeView view) {
        this.view = view;
        repository = new com.velnerex.zesthome.user2.UserRepository();
        codeRepository = new UserRepository();
        resources = view.getHostActivity().getResources();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void requestCode() {
        String mobile = view.getMobile();

        // Empty input and malformed numbers get different messages and never reach the network.
        if (ViewUtils.isEmptyOrNull(mobile)) {
            view.showMessage(resources.getString(R.string.phone_empty_notice));
        } else if (!PhoneUtils.isValidPhone(mobile)) {
            view.showMessage(resources.getString(R.string.phone_error_notice));
        } else {
            codeRepository.sendPhoneCode(mobile, 2, new HttpCallback<Object>() {
                @Override
                public void onConnectError() {
                    SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.
                            getString(view.getHostActivity(), R.string.net_error));
                    view.setCodeState(0);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    // The view's code state goes to 1 on subscribe, 2 once the countdown is
                    // started, back to 0 on connection error or failure, and 3 when the countdown
                    // ends.
                    view.setCodeState(1);
                }

                @Override
                public void onSuccess(Object s) {
                    // The countdown runs 60 * 1000L = 60,000 ms and is held by the app-wide
                    // CacheStore under the view's code type.
                    ZestHomeApp.getInstance().getCacheStore().startCountdown(view.getCodeType(), 60 * 1000L,
                            new CacheStore.CountdownCallback() {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // A zero tick is routed to this callback's own onFinish,
                                    // giving the same final state as when the countdown finishes.
                                    if (millisUntilFinished == 0) {
                                        this.onFinish();
                                    } else {
                                        // Integer division floors the seconds: 45,999 ms left
                                        // shows 45.
                                        view.setCodeText("重新获取(" + String.valueOf(millisUntilFinished / 1000) + ")");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    view.setCodeState(3);
                                }
                            });

                    view.setCodeState(2);
                }

                @Override
                public void onFail(String errorCode, String desc) {
                    SnackbarUtils.showError(view.getHostActivity(), desc);
                    view.setCodeState(0);
                }

                @Override
                public void onAuthInvalid() {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void checkPhoneRegistered() {
        repository.checkUsername(view.getMobile(), new HttpCallback<String>() {
            @Override
            public void onConnectError() {
                SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.
                        getString(view.getHostActivity(), R.string.net_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // 取消上一次未完成的检查
                if (pendingRequest != null && !pendingRequest.isDisposed()) {
                    pendingRequest.dispose();
                }
                pendingRequest = d;
            }

            @Override
            public void onSuccess(String s) {
                // A successful check reports false to the view; only the failure with the specific
                // error code below reports true.
                view.onMobileChecked(false);
            }

            @Override
            public void onFail(String errorCode, String desc) {
                // Any other failure code is ignored, leaving the view without a result.
                if (errorCode.equals("ur.mobile.mobilenumber.isexist")) {
                    view.onMobileChecked(true);
                }
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
