/*
 * Adapts an RxJava Observer to HttpCallback, turning the value or error of one request into a
 * single callback outcome.
 */
package com.velnerex.zesthome.manager.http;

import com.velnerex.zesthome.core.util.ViewUtils;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class HttpObserver<T> implements Observer<T> {
    private boolean silent;
    private HttpCallback<T> callback;

    public HttpObserver(HttpCallback<T> callback) {
        this(false, callback);
    }

    public HttpObserver(boolean silent, HttpCallback<T> callback) {
        this.silent = silent;
        this.callback = callback;
    }

    //订阅时回调
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        callback.onSubscribe(d);
    }

    //根据错误类型通知回调
    @Override
    public void onError(Throwable e) {
        // The checks run in order: exception types are tested first, and only an unmatched error
        // has its message read as a server code.
        String msg = e.getMessage();
        if (e instanceof ConnectException) {//连接错误
            callback.onConnectError();
        } else if (e instanceof UnknownHostException) {
            callback.onFail("100", "获取数据失败，请检查网络后重试");
            callback.onFinish();
        } else if (e instanceof SocketTimeoutException) {//连接超时
            callback.onFail("101", "数据获取超时，请检查网络后重试");
            callback.onFinish();
        } else if (e instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) e).code();
            if (code == 504) {//网关超时按连接错误处理
                // A gateway timeout, including the synthetic 504 from an offline cache miss, is
                // reported like a refused connection. Neither connection-error path calls
                // onFinish, unlike every other branch.
                callback.onConnectError();
            } else {
                callback.onFail(String.valueOf(code), "请求失败");
                callback.onFinish();
            }
        } else if (ViewUtils.isEmptyOrNull(msg)) {//错误为空
            callback.onFail("400", "请求失败");
            callback.onFinish();
        } else if ("200".equals(msg)) {//200
            // "200" arriving as an error message is reported as a success with a null value.
            callback.onSuccess(null);
            callback.onFinish();
        } else {
            if ("1000".equals(msg)) {//1000
                callback.onAuthInvalid();
            }
            // For any other code the cause's message becomes the text. For example, "1000" first
            // calls onAuthInvalid, then onFail("1000", cause message), then onFinish.
            String message = e.getCause() == null ? "请求失败" : e.getCause().getMessage();
            callback.onFail(e.getMessage(), message);
            callback.onFinish();
        }
    }

    @Override
    public void onNext(T value) {
        // onFinish follows each value. Retrofit call observables emit one value, so it runs once
        // per request and onComplete has nothing left to do.
        callback.onSuccess(value);
        callback.onFinish();
    }

    @Override
    public void onComplete() {}
}
