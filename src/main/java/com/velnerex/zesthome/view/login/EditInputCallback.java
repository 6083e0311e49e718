/*
 * Click callbacks for an input box with empty defaults, so subclasses override only the events
 * they need.
 */
package com.velnerex.zesthome.view.login;

/**
 * 输入框事件回调
 */

public abstract class EditInputCallback {

    public void onShowClick(){};

    /**
     * 获取验证码按钮事件
     */
    public void onGetCodeClick(){};

    public void onClearClick(){};
}
