package com.velnerex.zesthome.core.download;

import io.a.g_2;

/**
 * o_ does nothing; a(Throwable) is passed to onFailure and a_ to onSuccess.
 */
public abstract class DownloadSubscriber<T> implements g_2<T> {

    @Override
    public void o_() {

    }

    @Override
    public void a(Throwable e) {
        onFailure(e);
    }

    @Override
    public void a_(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e);
}
