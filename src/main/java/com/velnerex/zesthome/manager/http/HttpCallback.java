/*
 * Defines the callbacks HttpObserver drives for one request: onSubscribe first, then one outcome
 * (success, failure or connection error, with onAuthInvalid before the failure for code 1000), and
 * usually onFinish.
 */
package com.velnerex.zesthome.manager.http;

public interface HttpCallback<T> {

    /**
     * 连接错误
     */
    void onConnectError();

    /**
     * 订阅时回调
     */
    void onSubscribe(io.reactivex.disposables.Disposable disposable);

    /**
     * 请求成功
     */
    void onSuccess(T t);

    /**
     * 请求失败
     */
    void onFail(String errorCode, String error);

    /**
     * 错误码为1000时回调
     */
    void onAuthInvalid();

    /**
     * 请求完成
     */
    void onFinish();
}
