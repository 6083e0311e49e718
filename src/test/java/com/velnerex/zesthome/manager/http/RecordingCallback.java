/*
 * A test callback that records each HttpCallback call as a short string, so a test can compare the
 * whole sequence against one list. run wires it into an HttpObserver and returns that list.
 */
package com.velnerex.zesthome.manager.http;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** Writes down each HttpCallback call in order, e.g. "fail 500 请求失败", "finish". */
class RecordingCallback<T> implements HttpCallback<T> {

    final List<String> calls = new ArrayList<>();

    /** Subscribes an HttpObserver to the source (on this thread) and returns the calls it made. */
    static <T> List<String> run(Observable<T> source) {
        RecordingCallback<T> callback = new RecordingCallback<>();
        source.subscribe(new HttpObserver<>(callback));
        // The list is returned as soon as subscribe returns, so only sources that finish
        // synchronously are fully recorded.
        return callback.calls;
    }

    @Override public void onConnectError() { calls.add("connectError"); }
    /**
     * Not recorded, so expected lists never include a subscribe step.
     */
    @Override public void onSubscribe(Disposable disposable) { }
    @Override public void onSuccess(T t) { calls.add(t == null ? "success null" : "success"); }
    @Override public void onFail(String errorCode, String error) { calls.add("fail " + errorCode + " " + error); }
    @Override public void onAuthInvalid() { calls.add("authInvalid"); }
    @Override public void onFinish() { calls.add("finish"); }
}
