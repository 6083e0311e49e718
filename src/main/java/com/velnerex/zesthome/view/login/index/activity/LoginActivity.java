/*
 * Hosts the login screen. A ViewPager holds a verification-code login fragment at index 0 and a
 * password login fragment at index 1, and the shared login button forwards to whichever page is
 * current. A bottom dialog switches the page and its label together, and Umeng runs the WeChat and
 * QQ authorization. Results from other screens fill the returned mobile number into both
 * fragments. An optional ZhEvent read from the intent is kept for postLoginEvents, which
 * rebroadcasts it on RxBus.
 */
package com.velnerex.zesthome.view.login.index.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.RxBus;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.entities.ZhEvent;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.textview.ImageTextView;
import com.velnerex.zesthome.view.home.category.widget.ViewPagerSlide;
import com.velnerex.zesthome.view.login.index.LoginActivityView;
import com.velnerex.zesthome.view.login.index.dialog.LoginTypeDialog;
import com.velnerex.zesthome.view.login.index.fragment.FastLoginFragment;
import com.velnerex.zesthome.view.login.index.fragment.NormalLoginFragment;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户登录Activity
 */
public class LoginActivity extends BaseActivity implements LoginActivityView {
    @BindView(R.id.iv_back)ImageView ivBack;                               // 返回按钮
    @BindView(R.id.tv_welcome)TextView tvWelcome;                          // 欢迎词
    @BindView(R.id.tv_switch)TextView tvSwitch;                            // 切换登录方式文字提示
    @BindView(R.id.ll_switch)LinearLayout llSwitch;                        // 切换登录全部方式
    @BindView(R.id.btn_login)Button btnLogin;                              // 登录按钮
    @BindView(R.id.tv_to_register)TextView tvToRegister;                   // 立即注册文字
    @BindView(R.id.itv_wechat)ImageTextView itvWechat;                     // 微信第三方登录
    @BindView(R.id.itv_qq)ImageTextView itvQq;                             // qq第三方登录
    @BindView(R.id.ll_third)LinearLayout llThird;                          // 第三方登录分布
    @BindView(R.id.vp_content)ViewPagerSlide vpContent;                    // viewpager界面
    @BindView(R.id.lav_login)LottieAnimationView lavLogin;                 // login动画
    @BindView(R.id.ll_login_type)LinearLayout llLoginType;                // 登录的方式（快捷、标准）选择
    @BindView(R.id.tv_login_type)TextView tvLoginType;                     // 登录的方式（快捷、标准）显示

    private NormalLoginFragment normalFragment;                            // 标准登录fragment
    private FastLoginFragment fastFragment;                                // 快捷登录fragment
    /**
     * Read from the "EVENT" extra; stays null when the caller passed none, and then
     * postLoginEvents posts nothing.
     */
    private ZhEvent event;                                                 // 附加事件

    //跳转到当前页面
    public static Intent newIntent(Context context, ZhEvent event) {
        // Stored under the "EVENT" key that handleIntent reads back with getSerializableExtra, so
        // the event travels as a Serializable extra.
        return new Intent(context, LoginActivity.class).putExtra("EVENT", event);
    }

    @Override
    protected void handleIntent(Intent data) {
        event = (ZhEvent) data.getSerializableExtra("EVENT");
    }

    @Override
    protected Object getLayout() {
        return R.layout.login_activity;
    }

    @Override
    protected void initListeners() {
        applyStatusBarColor();
        setStatusBarLight();
        ivBack.setOnClickListener(view -> DeviceInfo.finishActivity(LoginActivity.this));
    }

    @Override
    protected void initData() {
        // The insertion order fixes the page indices: 0 is the code login page and 1 is the
        // password page. The login button, the type dialog callback and instantiateItem all rely
        // on this order.
        List<Fragment> fragments = new ArrayList<>();   // fragment容器
        fastFragment = new FastLoginFragment("CODE_LOGIN");                  // 快速登录
        fragments.add(fastFragment);
        normalFragment = new NormalLoginFragment();                          // 普通登录
        fragments.add(normalFragment);
        // 设置ViewPager (快速，普通登录)加载
        vpContent.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int index) {
                return fragments.get(index);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // FragmentPagerAdapter may hand back a fragment the FragmentManager already holds,
                // for example after the activity is recreated, instead of calling getItem.
                // Reassigning the fields here keeps fastFragment and normalFragment pointing at
                // the instances actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, index);
                // Any index other than 0 is treated as the password page, which holds because
                // getCount returns 2.
                if (index == 0) {
                    fastFragment = (FastLoginFragment) fragment;
                } else {
                    normalFragment = (NormalLoginFragment) fragment;
                }
                return fragment;
            }
        });
    }

    @Override
    protected void initViews() {
        // With paging turned off, the page changes through the setCurrentItem calls in the login
        // type dialog callback.
        vpContent.setPagingEnabled(false);
        tvSwitch.setText(ResourceUtils.getString(activity, R.string.login_more_type));
        // The label starts as the code login name, matching page 0, which the pager shows first.
        tvLoginType.setText(R.string.login_fast);
    }

    /**
     * Posts the stored event and then a REFRESH_MY_CENTER event, unless the stored event already
     * has that name. An event named "X" yields two posts, X and then REFRESH_MY_CENTER. An event
     * named REFRESH_MY_CENTER yields one post, so one call never sends two refresh events.
     */
    public void postLoginEvents() {
        if (event != null) {
            RxBus.getInstance().post(event);
            if (!"REFRESH_MY_CENTER".equals(event.name)) {
                RxBus.getInstance().post(new ZhEvent("REFRESH_MY_CENTER"));
            }
        }
    }

    // 显示登录加载动画
    public void showLoading() {
        // The button becomes INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the animation shows; hideLoading reverses both.
        lavLogin.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.INVISIBLE);
    }

    // 隐藏登录加载动画
    public void hideLoading() {
        lavLogin.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_back, R.id.ll_switch, R.id.btn_login, R.id.tv_to_register, R.id.itv_wechat, R.id.itv_qq})
    public void onViewClicked(View view) {
        // The IDs here match the @OnClick list, and the binding routes each of those views' clicks
        // into this method.
        switch (view.getId()) {
            case R.id.iv_back:
                DeviceInfo.finishActivity(this);
                break;
            case R.id.ll_switch:
                // Hides the soft keyboard before the bottom-anchored dialog opens.
                KeyboardUtils.hideKeyboard(tvSwitch);
                new LoginTypeDialog(activity).show(new LoginTypeDialog.LoginTypeListener() {
                    @Override
                    public void onSelected(boolean normal) {
                        // true selects page 1 (password) and false selects page 0 (code). The
                        // label text is set in the same branch as the page, so the two stay in
                        // step.
                        if (normal) {
                            PageTracker.trackEvent(activity.getClass(),"点击密码登录");
                            tvLoginType.setText(ResourceUtils.getString(activity, R.string.login_normal));
                            vpContent.setCurrentItem(1);
                        } else {
                            PageTracker.trackEvent(activity.getClass(),"点击验证码登录");
                            tvLoginType.setText(ResourceUtils.getString(activity, R.string.login_fast));
                            vpContent.setCurrentItem(0);
                        }
                    }
                });
                // Tracked when the dialog opens, before and regardless of any selection.
                PageTracker.trackEvent(activity.getClass(),"点击更多登录方式");
                break;
            case R.id.btn_login:
                // 进行登录
                if (vpContent.getCurrentItem() == 0)
                    fastFragment.onLoginClick();
                else
                    normalFragment.onLoginClick();
                PageTracker.trackEvent(getClass(),"点击登录");
                break;
            case R.id.tv_to_register:
                // 跳转到注册界面
                ActivityNavigator.openRegister(activity, null);
                PageTracker.trackEvent(getClass(),"点击立即注册");
                break;
            case R.id.itv_wechat:
                // 检测登陆信息是否能获取
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN,
                        new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                                SnackbarUtils.showSuccess(activity, R.string.auth_success);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                SnackbarUtils.showSuccess(activity, R.string.auth_error);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                SnackbarUtils.showSuccess(activity, R.string.auth_cancel);
                            }
                        });
                break;
            case R.id.itv_qq:
                // QQ授权验证
                UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                        SnackbarUtils.showSuccess(activity, R.string.auth_success);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        SnackbarUtils.showSuccess(activity, R.string.auth_error);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        SnackbarUtils.showSuccess(activity, R.string.auth_cancel);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 获取返回的数据，并填充登录手机号
        if (requestCode == 10007 && resultCode == RESULT_OK) {
            SnackbarUtils.showSuccess(activity, R.string.register_succeed);
            String mobile = data.getStringExtra("mobile");
            fastFragment.fillMobile(mobile);
            normalFragment.fillMobile(mobile);
        } else if (requestCode == 10008 && resultCode == RESULT_OK) {
            SnackbarUtils.showSuccess(activity, ResourceUtils.getString(activity, R.string.login_find_pwd_succeed));
            String mobile = data.getStringExtra("mobile");
            fastFragment.fillMobile(mobile);
            normalFragment.fillMobile(mobile);
        }

        // Every result, including codes not handled above, is then forwarded to UMShareAPI so
        // Umeng can finish an authorization it started from this activity.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DeviceInfo.finishActivity(LoginActivity.this);
    }

    // 释放友盟第三方登录资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // transitionEnabled is a static field on ActivityNavigator, so clearing it here affects
        // navigation from any screen after this one is destroyed.
        ActivityNavigator.transitionEnabled = false;
    }

    // 保存当前状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets Umeng write its own state into the same bundle the activity saves.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
}
