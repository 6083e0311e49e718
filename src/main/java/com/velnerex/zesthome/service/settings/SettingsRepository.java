/*
 * Posts user feedback as a form field to the zmall client's feedback path, runs the call on the IO
 * scheduler and returns the unwrapped string result through HttpCallback on the main thread.
 */
package com.velnerex.zesthome.service.settings;

import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.HttpObserver;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SettingsRepository implements SettingsApi {

    private SettingsEndpoints endpoints;

    public SettingsRepository() {
        // The proxy is created once for each repository instance.
        endpoints = ApiClient.getZmallClient().create(SettingsEndpoints.class);
    }

    @Override
    public void submitFeedback(String content, HttpCallback<String> callback) {
        // The text is sent as the single form field named content; Retrofit form-encodes it and
        // leaves a null value out of the body.
        endpoints.postFeedback(content)
                .map(new RespTransformer<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<>(callback));
    }

    /**
     * 服务器端API
     */
    public interface SettingsEndpoints {

        /**
         * 意见反馈
         */
        @FormUrlEncoded
        @POST("zmall/user/feedback")
        Observable<RespHttpResponse<String>> postFeedback(@Field("content") String content);
    }

}
