/*
 * Declares the user-center fetch as a call that returns nothing. Its result or failure reaches the
 * caller only through the HttpCallback passed in.
 */
package com.velnerex.zesthome.model.usercenter.mycenter;

import com.velnerex.zesthome.entities.MyCenterInfoEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

/**
 * 个人中心: the profile summary and the counters shown on the "my" tab.
 */
public interface MyCenterModel extends ResponseTransformers {
    void getMyCenterInfo(HttpCallback<MyCenterInfoEntity> callback);
}
