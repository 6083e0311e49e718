/*
 * Declares the user-info call and, through ResponseTransformers, the response unwrappers its
 * implementation uses.
 */
package com.velnerex.zesthome.service.repository.user;

import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

public interface UserApi extends ResponseTransformers{


    void getUserInfo(HttpCallback<UserInfoEntity> callback);

}
