package com.velnerex.zesthome.view.login.findpwd;

import com.velnerex.zesthome.base.BaseView;

/**
 * View contract for the step that checks the mobile number and requests a verification code.
 */
public interface GetCodeView extends BaseView{

    /**
     * 获取手机号码的编辑框内容
     * @return 手机号码文字
     */
    String getMobile();

    /**
     * 验证码按钮显示文字
     * @param text 文字
     */
    void setCodeText(String text);

    /**
     * 手机号码可用
     * @param able 是否可用
     */
    void onMobileChecked(boolean able);

    /**
     * 根据状态改变验证码按钮状态
     * @param state 状态值
     */
    void setCodeState(int state);

    /**
     * 获取验证码类型
     * @return 类型值
     */
    String getCodeType();

    void showMessage(String msg);
}
