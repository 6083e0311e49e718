/*
 * Declares the message operation callers use: fetch one page of system messages, delivered
 * asynchronously through an HttpCallback.
 */
package com.velnerex.zesthome.message.api;

import com.velnerex.zesthome.entities.response.SysMsgEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

import java.util.List;

public interface MessageService extends ResponseTransformers {
    void loadMessages(int page, HttpCallback<List<SysMsgEntity>> callback);
}
