/*
 * Runs a two-step password reset in a pager with swiping turned off. Page 0 is a GetCodeFragment
 * for the phone number and SMS code, and page 1 is a SetPwdFragment for the new password entered
 * twice. The single confirm button validates whichever page is showing, then calls the reset
 * presenter: sendCode on page 0 and resetPassword on page 1. The presenter reads the inputs back
 * through the FindPwdView getters, which delegate to the fragments. It drives the screen through
 * showSetPwdStep, showLoading/hideLoading and finishWithResult. The mobile passed in the launching
 * Intent prefills the first page, and finishWithResult hands the entered mobile back to the
 * caller.
 */
package com.velnerex.zesthome.view.login.findpwd.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.presenter.findpwd.FindPwdResetContract;
import com.velnerex.zesthome.presenter.findpwd.FindPwdResetPresenter;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;
import com.velnerex.zesthome.view.login.findpwd.FindPwdView;
import com.velnerex.zesthome.view.login.findpwd.fragment.GetCodeFragment;
import com.velnerex.zesthome.view.login.findpwd.fragment.SetPwdFragment;

import java.util.ArrayList;

public class FindPwdActivity extends BaseActivity implements FindPwdView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.vp_findpwd)
    ViewPagerSlide vpFindpwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.lav_confirm)
    LottieAnimationView lavConfirm;
    /**
     * Phone number from the launching Intent, possibly null; passed to GetCodeFragment as its
     * "mobile" argument.
     */
    private String mobile;
    /**
     * Reassigned in instantiateItem to the instance the FragmentManager actually attaches, so the
     * getters reach the fragment whose views are bound.
     */
    private GetCodeFragment getCodeFragment;
    private SetPwdFragment setPwdFragment;
    /**
     * Created in initListeners and detached in finish.
     */
    FindPwdResetContract presenter;

    /**
     * The "mobile" extra key here must match the one read in handleIntent.
     */
    public static Intent createIntent(Context context, String mobile) {
        return new Intent(context, FindPwdActivity.class).putExtra("mobile", mobile);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Null when the extra is absent; GetCodeFragment prefills only a value that
        // PhoneUtils.isMobile accepts.
        mobile = intent.getStringExtra("mobile");
    }

    @Override
    protected void initViews() {
        applyStatusBarColor();
        setStatusBarLight();
    }

    @Override
    protected void initListeners() {
        // With paging off, the password page can be reached only through showSetPwdStep after the
        // code step.
        vpFindpwd.setPagingEnabled(false);
        presenter = new FindPwdResetPresenter(this);
        tvWelcome.setText(ResourceUtils.getString(context, R.string.login_forget_pwd));
    }

    @Override
    public String getMobile() {
        // Reads the fragment's field rather than the Intent value, so the presenter gets what the
        // user actually typed.
        return getCodeFragment.getMobile();
    }

    @Override
    public String getPhoneCode() {
        return getCodeFragment.getPhoneCode();
    }

    @Override
    public void finish() {
        // Both the back arrow and finishWithResult end here, so the presenter is detached on
        // either exit.
        presenter.detach();
        super.finish();
    }

    @Override
    public String getNewPwd() {
        return setPwdFragment.getNewPwd();
    }

    @Override
    public String getPwdCheck() {
        return setPwdFragment.getPwdCheck();
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK with the "mobile" extra returns the number currently in the first page's field
        // to the activity that started this one for a result.
        Intent intent = new Intent();
        intent.putExtra("mobile", getMobile());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initData() {
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // The "FIND_PASSWORD" tag is what GetCodeFragment.getCodeType later returns to its
        // presenter.
        getCodeFragment = new GetCodeFragment("FIND_PASSWORD");
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        getCodeFragment.setArguments(bundle);
        fragments.add(getCodeFragment);
        setPwdFragment = new SetPwdFragment();
        fragments.add(setPwdFragment);
        // FragmentPagerAdapter may reuse fragments the FragmentManager restored instead of calling
        // getItem, so the list entries are not necessarily the ones shown.
        vpFindpwd.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns either a restored fragment or the one from getItem; position 0 is
                // the code page and 1 the password page, matching the list order.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    getCodeFragment = (GetCodeFragment) fragment;
                } else {
                    setPwdFragment = (SetPwdFragment) fragment;
                }
                return fragment;
            }
        });
    }

    @Override
    public void showSetPwdStep() {
        // Moving to page 1 also changes what confirm does, because onViewClicked branches on the
        // current item.
        vpFindpwd.setCurrentItem(1);
        btnConfirm.setText(ResourceUtils.getString(context, R.string.login_find_pwd_complete));
        btnConfirm.setBackgroundResource(R.drawable.btn_green_round);
        tvWelcome.setText(ResourceUtils.getString(context, R.string.login_find_pwd_set));
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the button's layout space while the animation shows; hideLoading
        // reverses both views.
        lavConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        lavConfirm.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The current page picks the step: page 0 checks phone and code before sendCode,
                // and otherwise the password pair is checked before resetPassword. Invalid input
                // sends nothing and records no event.
                if(vpFindpwd.getCurrentItem() == 0) {
                    if(getCodeFragment.isInputValid()) {
                        presenter.sendCode();
                        PageTracker.trackEvent(getClass(), "点击下一步");
                    }
                }else{
                    if(setPwdFragment.isPwdValid()) {
                        presenter.resetPassword();
                        PageTracker.trackEvent(getClass(), "点击确定");
                    }
                }
                break;
        }
    }
}
