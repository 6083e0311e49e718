/*
 * Declares account operations: password login, code login, registration, username check and
 * password reset. Each answers through an HttpCallback, and implementations can use the nested
 * types of ResponseTransformers.
 */
package com.velnerex.zesthome.user2;

import com.velnerex.zesthome.entities.UserEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

public interface UserDataSource extends ResponseTransformers {

    void loginWithPassword(String mobileNumber, String password, HttpCallback<UserEntity> callback);

    /**
     * UserRepository carries out code login through the auto-register endpoint.
     */
    void loginByCode(String mobileNumber, String setCheckCode, HttpCallback<UserEntity> callback);

    void registerUser(String mobileNumber, String setCheckCode, String password, String confirmPwd, HttpCallback<String> callback);

    void checkUsername(String username, HttpCallback<String> callback);

    void resetPassword(String mobileNumber, String setCheckCode, String setChangePwd, String confirmPwd, HttpCallback<String> callback);
}
