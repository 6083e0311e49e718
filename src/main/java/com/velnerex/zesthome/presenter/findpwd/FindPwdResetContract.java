/*
 * Presenter contract for verifying the SMS code and then submitting a new password.
 */
package com.velnerex.zesthome.presenter.findpwd;

import com.velnerex.zesthome.base.BasePresenter;

public interface FindPwdResetContract extends BasePresenter {

    void sendCode();

    /**
     * 提交设置新密码
     */
    void resetPassword();
}
