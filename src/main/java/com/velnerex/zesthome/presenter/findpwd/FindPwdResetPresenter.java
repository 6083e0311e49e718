/*
 * Presenter for the final password-recovery screen, run as two steps. sendCode verifies the mobile
 * number and SMS code with one repository and, on success, moves the view to its set-password
 * step; resetPassword then submits mobile, code, new password and its confirmation through the
 * other repository and closes the screen with a result. Both requests show a loading indicator
 * from subscribe until onFinish and register their Disposable so detach cancels them.
 */
package com.velnerex.zesthome.presenter.findpwd;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user2.UserDataSource;
import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.view.login.findpwd.FindPwdView;

import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 忘记密码、重置密码
 */


public class FindPwdResetPresenter implements FindPwdResetContract {

    private UserDataSource repository;
    //校验验证码
    private UserSource codeRepository;
    private FindPwdView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FindPwdResetPresenter(FindPwdView view) {
        this.view = view;
        // Fully qualified because the imported UserRepository is the other package's class, which
        // is used for code checking.
        repository = new com.velnerex.zesthome.user2.UserRepository();
        codeRepository = new UserRepository();
    }

    @Override
    public void detach() {
        disposables.dispose();
    }


    @Override
    public void sendCode() {
        // Reads mobile and code from the view at call time; this request only checks the code, and
        // the new password is sent later by resetPassword.
        codeRepository.checkSmsCode("2", view.getMobile(), view.getPhoneCode(),
                new HttpCallback<Object>() {
                    @Override
                    public void onConnectError() {
                        SnackbarUtils.showError(view.getHostActivity(), ResourceUtils.
                                getString(view.getHostActivity(), R.string.network_exception));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Paired with hideLoading in onFinish, which this callback relies on to
                        // clear the indicator.
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        view.showSetPwdStep();
                    }

                    @Override
                    public void onFail(String errorCode, String desc) {
                        // A wrong code gets a fixed local message; any other failure shows the
                        // server's description.
                        if (errorCode.equals("ur.checkdoce.checkcode.error")) {
                            SnackbarUtils.showError(view.getHostActivity(),R.string.phoneCode_error);
                        } else {
                            SnackbarUtils.showError(view.getHostActivity(),desc);
                        }

                    }

                    @Override
                    public void onAuthInvalid() {

                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });


    }

    @Override
    public void resetPassword() {

        // The code is sent again together with the new password, so the view must still hold the
        // code that sendCode verified.
        repository.resetPassword(view.getMobile(), view.getPhoneCode(),
                view.getNewPwd(), view.getPwdCheck(), new HttpCallback<String>() {

                    @Override
                    public void onConnectError() {
                        SnackbarUtils.showSuccess(view.getHostActivity(), ResourceUtils.
                                getString(view.getHostActivity(), R.string.network_exception));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On success the view finishes with a result; no message is shown here.
                        view.finishWithResult();
                    }

                    @Override
                    public void onFail(String code, String desc) {
                        // The server description is inserted into a localized template, with
                        // Locale.CHINA fixing the formatting rules.
                        SnackbarUtils.showError(view.getHostActivity(), String.format(Locale.CHINA,ResourceUtils.
                                getString(view.getHostActivity(), R.string.login_find_pwd_failure), desc));
                    }

                    @Override
                    public void onAuthInvalid() {

                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

}
