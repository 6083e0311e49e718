/*
 * Presenter contract for the password-recovery step that sends a code and checks phone
 * registration.
 */
package com.velnerex.zesthome.presenter.findpwd;

import com.velnerex.zesthome.base.BasePresenter;

public interface FindPwdCodeContract extends BasePresenter {

    /**
     * 发送验证码
     */
    void requestCode();

    /**
     * 检查手机号是否已注册
     */
    void checkPhoneRegistered();
}
