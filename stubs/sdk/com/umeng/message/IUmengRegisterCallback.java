package com.umeng.message;

/**
 * Stand-in for Umeng push's registration callback (com.umeng.message; Umeng push is not served).
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
