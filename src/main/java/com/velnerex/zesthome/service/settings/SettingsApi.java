/*
 * Declares the feedback submission and, through ResponseTransformers, the response unwrappers
 * available to implementations.
 */
package com.velnerex.zesthome.service.settings;

import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

public interface SettingsApi extends ResponseTransformers {

    /**
     * 意见反馈: sends the text as typed.
     */
    void submitFeedback(String content, HttpCallback<String> callback);


}
