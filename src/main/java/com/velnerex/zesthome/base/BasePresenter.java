package com.velnerex.zesthome.base;

/**
 * Contract for presenters; callers start their work through execute alone.
 */
public interface BasePresenter {
    void execute();
}
