/*
 * Fast login screen: a mobile field and a phone-code field feed a FastLoginPresenter. The
 * presenter reads input back through the LoginView getters and drives the code button and field
 * state through the setters. The presenter is created in initPresenter and the fields are set up
 * in initViews. Login starts from onLoginClick only after both fields pass their checks. Results
 * go to the hosting activity, which must be a LoginActivity for the casts to work, and the
 * presenter is detached in onDetach.
 */
package com.velnerex.zesthome.view.login.index.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.presenter.login.FastLoginPresenter;
import com.velnerex.zesthome.presenter.login.FastLoginPresenterImpl;
import com.velnerex.zesthome.view.login.EditInput;
import com.velnerex.zesthome.view.login.EditInputCallback;
import com.velnerex.zesthome.view.login.index.LoginView;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;

public class FastLoginFragment extends BaseFragment implements LoginView {
    /**
     * Number passed in through the arguments; it is copied into the field only when it is not
     * empty.
     */
    private String mobile;
    /**
     * Set only by the one-argument constructor and returned by getCode, so it stays null when the
     * no-argument constructor is used.
     */
    private String tag;
    @BindView(R.id.ei_mobile)
    EditInput eiMobile;
    @BindView(R.id.ei_phone_code)
    EditInput eiPhoneCode;
    private FastLoginPresenter loginPresenter;
    private CountDownTimer countDownTimer;

    public FastLoginFragment() {
        super();
    }

    // 带标签的构造，非默认构造需忽略 lint 检查
    @SuppressLint("ValidFragment")
    public FastLoginFragment(String tag) {
        this.tag = tag;
    }

    @Override
    public String getMobile() {
        return eiMobile.getText();
    }

    /**
     * Codes 0 and 3 re-enable the code button with the "get again" text, and 1 disables it with
     * the "getting" text. Code 2 disables it but keeps whatever text setCodeText last wrote. Any
     * other value does nothing, and nothing happens before the views are bound.
     */
    @Override
    public void setCountdown(int status_code) {
        if (eiPhoneCode != null) {
            switch (status_code) {
                case 0:
                case 3:
                    eiPhoneCode.setCodeClickable(true);
                    eiPhoneCode.setCodeText(getResources().getString(R.string.get_phone_code_again));
                    break;
                case 1:
                    eiPhoneCode.setCodeClickable(false);
                    eiPhoneCode.setCodeText(getResources().getString(R.string.getting_phoneCode));
                    break;
                case 2:
                    eiPhoneCode.setCodeClickable(false);
                    break;
            }
        }
    }

    /**
     * A null bundle leaves mobile as it was, and a bundle without the key sets it to null.
     */
    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            mobile = bundle.getString("mobile", null);
        }
    }

    @Override
    public void setCodeText(String text) {
        if (eiPhoneCode != null)
            eiPhoneCode.setCodeText(text);
    }

    /**
     * Passing false marks the number as not registered and shows that error; passing true clears
     * the error.
     */
    @Override
    public void setLoginEnabled(boolean valid) {
        eiMobile.setCheckState(true,valid);
        if (!valid) {
            eiMobile.setErrorMsg(R.string.isnotregister);
        } else {
            eiMobile.clearErrorMsg();
        }
    }

    /**
     * Returns the text of the phone-code field, because this screen has no password input.
     */
    @Override
    public String getPassword() {
        return eiPhoneCode.getText();
    }

    /**
     * readArguments has already stored any passed number, so a non-empty one is shown here before
     * the checks are set up.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        eiMobile.setMobile(true);
        if (PhoneUtils.isNotEmpty(mobile))
            eiMobile.setText(mobile);
        eiMobile.setCheckState(true,true);
        eiMobile.setTextChangeListener(1, s -> {
            if (s.length() == 11) {
            }
        });
        eiPhoneCode.setTextListener(3);
        eiPhoneCode.setCallback(new EditInputCallback() {
            @Override
            public void onGetCodeClick() {
                // A code is requested only when the mobile field passes its own check.
                if (eiMobile.checkInput())
                    loginPresenter.sendVerificationCode();
            }
        });
    }

    /**
     * Replaces the number and empties the code field, since a code sent for the old number no
     * longer fits. The presenter then rechecks the new number. Empty input is ignored completely,
     * and the views and presenter must already exist.
     */
    public void fillMobile(String mobile) {
        if (PhoneUtils.isNotEmpty(mobile)) {
            eiMobile.setText(mobile);
            eiPhoneCode.setText("");
            loginPresenter.checkMobileExists();
        }
    }

    /**
     * Returns the tag given at construction, not a verification code.
     */
    @Override
    public String getCode() {
        return tag;
    }

    /**
     * Ends the login flow as a success: the host gets RESULT_OK, posts its login events and
     * finishes.
     */
    @Override
    public void showCodeError() {
        LoginActivity activity = (LoginActivity) getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.postLoginEvents();
        activity.finish();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_login_fast;
    }

    @Override
    protected void initPresenter() {
        loginPresenter = new FastLoginPresenterImpl(this);
    }

    /**
     * Only hides the host's loading view; the fields keep their content so the user can retry.
     */
    @Override
    public void showLoginError() {
        ((LoginActivity) getActivity()).hideLoading();
    }

    /**
     * Shows the host's loading view rather than closing it.
     */
    @Override
    public void onLoginSuccess() {
        ((LoginActivity) getActivity()).showLoading();
    }

    //验证登录
    public void onLoginClick() {
        // The keyboard is hidden even when validation fails. The second hide, for the focused
        // view, runs only when the login request is about to go out.
        KeyboardUtils.hideKeyboard(eiPhoneCode);
        if (eiMobile.checkInput()&& eiPhoneCode.checkInput()) {
            KeyboardUtils.hideKeyboard(activity.getCurrentFocus());
            loginPresenter.fastLogin();
        }
    }

    /**
     * Any running timer is cancelled before the presenter is detached, and the superclass runs
     * last.
     */
    @Override
    public void onDetach() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        loginPresenter.detach();
        super.onDetach();
    }
}
