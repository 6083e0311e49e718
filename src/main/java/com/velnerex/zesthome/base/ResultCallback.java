package com.velnerex.zesthome.base;

/**
 * Callback for one result of type T: onSuccess receives it; onError, which does nothing unless
 * overridden, receives a failure message that may be null.
 */
public interface ResultCallback<T> {
    void onSuccess(T t);

    default void onError(String message) {
    }
}
