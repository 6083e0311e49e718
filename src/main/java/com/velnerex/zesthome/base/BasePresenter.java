/*
 * Presenter contract with one method, detach, left for implementers to define.
 */
package com.velnerex.zesthome.base;

public interface BasePresenter {
    void detach();
}
