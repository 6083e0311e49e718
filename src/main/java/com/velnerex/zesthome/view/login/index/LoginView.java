/*
 * Contract for a login screen that supplies mobile, password and code input and shows countdown
 * progress, button state, errors and login success.
 */
package com.velnerex.zesthome.view.login.index;

import com.velnerex.zesthome.base.BaseView;

public interface LoginView extends BaseView {

    String getMobile(); // 获取手机号码

    void setCodeText(String text);

    void setLoginEnabled(boolean enabled); // 设置登录按钮状态

    void setCountdown(int progress); // 设置倒计时进度

    String getPassword(); // 获取密码

    String getCode(); // 获取验证码

    void showCodeError(); // 显示验证码错误

    void showLoginError(); // 显示登录错误

    void onLoginSuccess(); // 登陆成功后操作
}
