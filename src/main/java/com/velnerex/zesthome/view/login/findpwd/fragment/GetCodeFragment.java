/*
 * First page of the reset flow: it collects the phone number and SMS code in two EditInput widgets
 * and works with a FindPwdCodePresenter. A registration check starts when the user types an
 * 11-character number or when the fragment arrives with a valid prefilled number. The result of
 * that check comes back through onMobileChecked. Tapping the code button requests a code, but only
 * once the number passes its own check. The presenter reports progress through setCodeState and
 * setCodeText, and the host activity reads the inputs through getMobile, getPhoneCode and
 * isInputValid.
 */
package com.velnerex.zesthome.view.login.findpwd.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.presenter.findpwd.FindPwdCodeContract;
import com.velnerex.zesthome.presenter.findpwd.FindPwdCodePresenter;
import com.velnerex.zesthome.view.login.EditInput;
import com.velnerex.zesthome.view.login.EditInputCallback;
import com.velnerex.zesthome.view.login.findpwd.GetCodeView;

public class GetCodeFragment extends BaseFragment implements GetCodeView {

    private String mobile;
    private FindPwdCodeContract presenter;
    @BindView(R.id.ei_mobile)
    EditInput eiMobile;

    @BindView(R.id.ei_phone_code)
    EditInput eiPhoneCode;
    /**
     * Code type set by the one-argument constructor and returned by getCodeType; the no-argument
     * constructor leaves it null.
     */
    private String tag;
    private CountDownTimer countDownTimer;

    public GetCodeFragment() {
        // Required empty public constructor
    }

    @SuppressLint("ValidFragment")
    public GetCodeFragment(String tag) {
        this.tag = tag;
    }

    @Override
    public String getMobile() {
        return eiMobile.getText();
    }

    @Override
    public void setCodeState(int state) {
        // Returns quietly when the widget is null, as it is once the view bindings have been
        // cleared.
        if (eiPhoneCode == null) return;
        switch (state) {
            // States 0 and 3 enable the button with the "again" label. State 1 disables it with
            // the in-progress label. State 2 disables it and leaves the label to setCodeText. Any
            // other value changes nothing.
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

    @Override
    protected void readArguments(Bundle bundle) {
        if(bundle != null) {
            // Null when the key is missing; initPresenter checks the value with
            // PhoneUtils.isMobile before using it.
            mobile = bundle.getString("mobile", null);
        }
    }

    @Override
    public void setCodeText(String text) {
        if (eiPhoneCode != null) {
            eiPhoneCode.setCodeText(text);
        }
    }

    @Override
    public void onMobileChecked(boolean able) {
        eiMobile.setCheckResult(true, able);
        // An unregistered number shows the not-registered error, and a registered one clears any
        // earlier error.
        if(!able){
            eiMobile.setErrorMsg(R.string.isnotregister);
        }else {
            eiMobile.clearErrorMsg();
        }
    }

    @Override
    public String getCodeType() {
        return tag;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //手机号码
        eiMobile.setMobile(true);
        eiMobile.setCheckResult(true, true);
        // Fires whenever the text is exactly 11 characters after a change, so editing a digit
        // inside a full number checks again.
        eiMobile.setTextChangeListener(1, text -> {
            if(text.length() == 11) presenter.checkPhoneRegistered();
        });

        //验证码
        eiPhoneCode.setTextListener(3);
        eiPhoneCode.setCallback(new EditInputCallback() {
            @Override
            public void onGetCodeClick() {
                // A code is requested only when the phone field passes its own check; otherwise
                // nothing is sent.
                if(eiMobile.checkInput()) presenter.requestCode();
            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }
    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_get_code;
    }

    @Override
    protected void initPresenter() {
        // The presenter must exist before the prefill below, because checkPhoneRegistered is
        // called on it straight away.
        presenter = new FindPwdCodePresenter(this);
        if(PhoneUtils.isMobile(mobile)) {
            eiMobile.setText(mobile);
            presenter.checkPhoneRegistered();
        }
    }

    public boolean isInputValid() {
        // && short-circuits, so the code field is checked only when the phone field passes.
        return eiMobile.checkInput() && eiPhoneCode.checkInput();
    }

    public String getPhoneCode() {
        return eiPhoneCode.getText();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Detached before super so the presenter is cut off before the views are torn down.
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
