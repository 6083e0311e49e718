/*
 * Contract for the password change screen: the presenter reads the three entries, toggles loading
 * and finishes on success.
 */
package com.velnerex.zesthome.view.usercenter.updatepwd;

import com.velnerex.zesthome.base.BaseView;

/**
 * Description  密码设置 View
 */
public interface PwdUpdateView extends BaseView {

    String getOldPassword();

    String getNewPassword();

    String getCheckPassword();

    void finishWithResult();

    void showLoading();

    void hideLoading();

}
