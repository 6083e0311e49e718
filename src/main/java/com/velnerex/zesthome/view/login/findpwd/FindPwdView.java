package com.velnerex.zesthome.view.login.findpwd;

import com.velnerex.zesthome.base.BaseView;

/**
 * View contract for the two-step password reset. It reads input from both steps and switches from
 * the code step to the password step.
 */
public interface FindPwdView extends BaseView{

    /**
     * 获取手机号
     * @return 手机号
     */
    String getMobile();

    /**
     * 获取验证码
     * @return 验证码
     */
    String getPhoneCode();

    /**
     * 获取新密码
     * @return 新密码
     */
    String getNewPwd();

    /**
     * 获取重复密码
     * @return 重复密码
     */
    String getPwdCheck();

    /**
     * Ends the screen and returns the entered mobile number to the caller.
     */
    void finishWithResult();

    /**
     * 查看设置密码界面
     */
    void showSetPwdStep();

    /**
     * 显示加载状态
     */
    void showLoading();

    /**
     * 隐藏加载状态
     */
    void hideLoading();
}
