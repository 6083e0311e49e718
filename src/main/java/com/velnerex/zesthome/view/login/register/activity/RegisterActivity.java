/*
 * Registration screen. The user enters a mobile number, which is checked against existing accounts
 * when it reaches 11 characters. The user then requests and verifies a phone code, and finally
 * sets a password and registers. A RegisterPresenterImpl created in initData reads input through
 * the getters and calls back to swap buttons with Lottie loading views, update the code button and
 * fade from the code step to the password step. A starting number can come in through the "phone"
 * extra, and returnResult sends the entered number back to the caller.
 */
package com.velnerex.zesthome.view.login.register.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.StatusBarUtils;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.presenter.login.RegisterPresenter;
import com.velnerex.zesthome.presenter.login.RegisterPresenterImpl;
import com.velnerex.zesthome.uilibrary.scrollview.CustomScrollview;
import com.velnerex.zesthome.view.login.EditInput;
import com.velnerex.zesthome.view.login.EditInputCallback;
import com.velnerex.zesthome.view.login.register.RegisterView;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.ll_tologin)
    TextView llTologin;
    @BindView(R.id.ei_mobile)
    EditInput eiMobile;
    @BindView(R.id.ei_phone_code)
    EditInput eiPhoneCode;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.lav_getcode)
    LottieAnimationView lavGetcode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.ei_pwd)
    EditInput eiPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.lav_register)
    LottieAnimationView lavRegister;
    @BindView(R.id.btn_register_notice)
    Button btnRegisterNotice;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.scrollview)
    CustomScrollview scrollview;

    private RegisterPresenter presenter;

    /**
     * Cancelled and cleared in onDestroy when it is set.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starting number from the intent extra; it may be null.
     */
    private String phone;

    /**
     * The extra key must match the one handleIntent reads.
     */
    public static Intent newIntent(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    public void onPasswordStepStart() {
    }

    /**
     * Codes 0 and 3 re-enable the code button with the "get again" text, and 1 disables it with
     * the "getting" text. Code 2 disables it but keeps the text from showCodeText. Other values do
     * nothing.
     */
    @Override
    public void updateCodeState(int status_code) {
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

    @Override
    protected void handleIntent(Intent intent) {
        phone = intent.getStringExtra("phone");
    }

    @Override
    public void showCodeText(String text) {
        if (eiPhoneCode != null) {
            eiPhoneCode.setCodeText(text);
        }
    }

    /**
     * This is the reverse of login: an existing number is the error case, marked as already
     * registered, and a new number clears the error.
     */
    @Override
    public void showMobileResult(boolean exist) {
        eiMobile.setCheckState(false,exist);
        if (exist)
            eiMobile.setErrorMsg(R.string.isregister);
        else
            eiMobile.clearErrorMsg();
    }

    @Override
    protected void initViews() {
        //状态栏控制
        applyStatusBarColor();
        setStatusBarLight();
        // The spacer gets full width (-1) and a height equal to the status bar, so the content
        // starts below the bar.
        viewStatus.setLayoutParams(new LinearLayout.LayoutParams(-1, StatusBarUtils.getStatusBarHeight(activity)));

        ivBack.setOnClickListener(v -> finish());
        // Both back and the link to login simply close the screen.
        llTologin.setOnClickListener(v -> finish());
    }

    @Override
    public void returnResult(String mobile) {
        // The number goes back under the "mobile" key with RESULT_OK. finish then also detaches
        // the presenter through the override below.
        Intent intent = new Intent();
        intent.putExtra("mobile", mobile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showToast(String text) {
        SnackbarUtils.showError(activity, text);
    }

    @Override
    protected void initData() {
        // The presenter is created before the field is prefilled, so the existence check right
        // after has a presenter to call.
        presenter = new RegisterPresenterImpl(this);
        // A null or empty starting number leaves the field blank and skips the check.
        if (PhoneUtils.isNotEmpty(phone)) {
            eiMobile.setText(phone);
            presenter.checkMobileExists();
        }
    }

    @Override
    public String getTag() {
        // Fixed key; onDestroy removes the entry stored under it from the app's cache tag map.
        return "REGISTER_TAG";
    }

    @Override
    public String getMobile() {
        return eiMobile.getText();
    }

    @Override
    public void finish() {
        // Every finish path, whether back, to login or returnResult, detaches the presenter before
        // closing.
        presenter.detach();
        super.finish();
    }

    @Override
    public String getPassword() {
        return eiPwd.getText();
    }

    @Override
    public String getPhoneCode() {
        return eiPhoneCode.getText();
    }

    @Override
    public void showRegisterButton() {
        // GONE removes the loading animation from the layout while the button takes its place
        // again.
        lavRegister.setVisibility(View.GONE);
        btnRegister.setVisibility(View.VISIBLE);
    }

    @Override
    protected Object getLayout() {
        return R.layout.register_activity;
    }

    @Override
    protected void initListeners() {
        // The mobile field starts unchecked, and it is checked automatically each time it reaches
        // exactly 11 characters.
        eiMobile.setMobile(true);
        eiPwd.setNotice(ResourceUtils.getString(activity, R.string.pwd_notice));
        eiMobile.setCheckState(false,false);
        eiMobile.setTextChangeListener(1, s -> {
            if (s.length() == 11) {
                presenter.checkMobileExists();
            }
        });
        eiPwd.setTextListener(2);
        eiPhoneCode.setTextListener(3);
        // The code field's own button requests a code only when the mobile field passes its check.
        eiPhoneCode.setCallback(new EditInputCallback() {
            @Override
            public void onGetCodeClick() {
                if (eiMobile.checkInput()) {
                    presenter.sendVerificationCode();
                }
            }
        });
        // Opens the registration agreement page, titled with the agreement string.
        btnRegisterNotice.setOnClickListener(v -> ActivityNavigator.openWebPageWithTitle(activity, "http://m.shop.example/brand/detail-65.html", ResourceUtils.getString(activity, R.string.register_agreement)));
    }

    @Override
    public void showRegisterLoading() {
        lavRegister.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space in the layout, so the loading animation takes its
        // place without moving other views.
        btnRegister.setVisibility(View.INVISIBLE);
    }

    @Override
    public void animateToPassword() {
        // Two chained 300 ms fades give 600 ms in total. The code block fades out first, and when
        // that ends it is set to GONE and the password fade starts.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlCode, "alpha", 1f, 0f);
        objectAnimator.setDuration(300);
        final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rlPwd, "alpha", 0f, 1f);
        objectAnimator2.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlCode.setVisibility(View.GONE);
                objectAnimator2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The password block is shown as its fade begins, at alpha 0, so it fades in
                // instead of appearing at once.
                rlPwd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public void showCodeLoading() {
        lavGetcode.setVisibility(View.VISIBLE);
        btnGetcode.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any timer is stopped, then this screen's tag entry is removed from the shared cache.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ZestHomeApp.getInstance().getCacheStore().getTagMap().remove(getTag());
    }

    @OnClick({R.id.btn_getcode, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Despite its id, this button verifies the entered code, and it needs both the number
            // and the code to pass their checks.
            case R.id.btn_getcode:
                if (eiMobile.checkInput() && eiPhoneCode.checkInput()) {
                    presenter.verifyCode();
                    PageTracker.trackEvent(getClass(), "点击下一步");
                }
                break;
            case R.id.btn_register:
                // Registering needs all three fields to be valid, and the keyboard is hidden only
                // when the request is sent.
                if (eiMobile.checkInput() && eiPhoneCode.checkInput() && eiPwd.checkInput()) {
                    KeyboardUtils.hideKeyboard(btnRegister);
                    presenter.register();
                    PageTracker.trackEvent(getClass(), "点击确定");
                }
                break;
        }
    }

    @Override
    public void hideCodeLoading() {
        // Reverses showCodeLoading, so the get-code button appears again where the animation was.
        lavGetcode.setVisibility(View.GONE);
        btnGetcode.setVisibility(View.VISIBLE);
    }

}
