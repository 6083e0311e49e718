/*
 * Contract for code-based login: sending the SMS code, logging in, and checking the mobile number.
 */
package com.velnerex.zesthome.presenter.login;

import com.velnerex.zesthome.base.BasePresenter;

public interface FastLoginPresenter extends BasePresenter {

    void sendVerificationCode();

    void fastLogin();

    void checkMobileExists();
}
