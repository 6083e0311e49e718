/*
 * Contract for a login fragment's view: it supplies phone and code input, sets the agreement
 * option and reacts to code sending and submit.
 */
package com.velnerex.zesthome.view.login.index;

import com.velnerex.zesthome.base.BaseView;

public interface LoginFragmentView extends BaseView {

    String getPhone(); // 获取手机号码

    String getVerifyCode(); // 获取验证码

    void setAgreed(boolean flag); // 设置同意协议选项

    void showCodeSent(); // 显示发送验证码后的View

    void onSendCode(); // 发送验证码动作

    void onSubmit(); // 提交下一步
}
