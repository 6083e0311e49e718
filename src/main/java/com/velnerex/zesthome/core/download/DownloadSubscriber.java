package com.velnerex.zesthome.core.download;

import io.reactivex.Observer;

/**
 * onComplete does nothing; onError is passed to onFailure and onNext to onSuccess.
 */
public abstract class DownloadSubscriber<T> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e);
}
