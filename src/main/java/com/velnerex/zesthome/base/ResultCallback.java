package com.velnerex.zesthome.base;

/**
 * Single-method callback that receives one result of type T.
 */
public interface ResultCallback<T> {
    void accept(T t);
}
