/*
 * Password login screen: a mobile field and a password field feed a NormalLoginPresenter through
 * the LoginFragmentView getters. The presenter answers through setAgreed, the loading callbacks
 * and onSubmit. The number is rechecked whenever it reaches 11 characters or is filled in from
 * outside. The forgotten-password action on the password field opens the recovery page with the
 * current number. The host must be a LoginActivity for the casts to work.
 */
package com.velnerex.zesthome.view.login.index.fragment;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.login.NormalLoginPresenter;
import com.velnerex.zesthome.presenter.login.NormalLoginPresenterImpl;
import com.velnerex.zesthome.view.login.EditInput;
import com.velnerex.zesthome.view.login.EditInputCallback;
import com.velnerex.zesthome.view.login.index.LoginFragmentView;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;

public class NormalLoginFragment extends BaseFragment implements LoginFragmentView {
    @BindView(R.id.ei_mobile)
    EditInput eiMobile;
    @BindView(R.id.ei_pwd)
    EditInput eiPwd;
    private NormalLoginPresenter presenter;

    @Override
    public String getPhone() {
        return eiMobile.getText();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
    }

    /**
     * Empty input is ignored. Otherwise the number is replaced, the password for the old number is
     * cleared, and the new number is checked.
     */
    public void fillMobile(String mobile) {
        if (PhoneUtils.isNotEmpty(mobile)) {
            eiMobile.setText(mobile);
            eiPwd.setText("");
            presenter.checkMobileExists();
        }
    }

    /**
     * Passing false marks the number as not registered; passing true clears the error.
     */
    @Override
    public void setAgreed(boolean agreed) {
        eiMobile.setCheckState(true,agreed);
        if (agreed)
            eiMobile.clearErrorMsg();
        else
            eiMobile.setErrorMsg(R.string.isnotregister);
    }

    /**
     * Returns the password field's text.
     */
    @Override
    public String getVerifyCode() {
        return eiPwd.getText();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        eiMobile.setMobile(true);
        eiMobile.setCheckState(true,true);
        // The check runs each time the text length becomes exactly 11, so editing back to 11
        // characters checks again.
        eiMobile.setTextChangeListener(1, s -> {
            if (s.length() == 11) {
                presenter.checkMobileExists();
            }
        });
        eiPwd.setTextListener(2);
        eiPwd.setCallback(new EditInputCallback() {
            @Override
            public void onShowClick() {
                // The current number is passed on, so the recovery page can start with it.
                ActivityNavigator.openFindPwd(activity, getPhone());
            }
        });
    }

    /**
     * Success path: the host gets RESULT_OK, posts its login events and finishes.
     */
    @Override
    public void onSubmit() {
        LoginActivity activity = (LoginActivity) getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.postLoginEvents();
        activity.finish();
    }

    @Override
    public void onSendCode() {
        ((LoginActivity) getActivity()).hideLoading();
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_login_normal;
    }

    @Override
    protected void initPresenter() {
        presenter = new NormalLoginPresenterImpl(this);
    }

    @Override
    public void showCodeSent() {
        ((LoginActivity) getActivity()).showLoading();
    }

    /**
     * The keyboard is hidden first, whether or not the fields pass validation.
     */
    public void onLoginClick() {
        KeyboardUtils.hideKeyboard(eiPwd);
        if (eiMobile.checkInput() && eiPwd.checkInput()) {
            presenter.login();
        }
    }

    @Override
    public void onDetach() {
        // The presenter is detached before the superclass handles detachment.
        presenter.detach();
        super.onDetach();
    }
}
