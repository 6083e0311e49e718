/*
 * Contract for the registration screen: getters expose the tag and entered values, and the other
 * methods let the presenter change loading, code and step state.
 */
package com.velnerex.zesthome.view.login.register;

import com.velnerex.zesthome.base.BaseView;

public interface RegisterView extends BaseView {

    String getTag();

    String getMobile();

    String getPassword();

    String getPhoneCode();

    void showRegisterButton();

    void showRegisterLoading();

    void animateToPassword();

    void showCodeLoading();

    void updateCodeState(int status_code);

    void showCodeText(String code_text);

    void showMobileResult(boolean exist);

    void returnResult(String mobile);

    void hideCodeLoading();

    void onPasswordStepStart();

    void showToast(String text);
}
