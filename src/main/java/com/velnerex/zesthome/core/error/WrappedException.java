/*
 * Unchecked error that keeps the code as its message and the text as its cause.
 */
package com.velnerex.zesthome.core.error;

/**
 * 特殊服务类异常
 */

public class WrappedException extends RuntimeException {

    public WrappedException(String code, String message) {
        super(code, new Throwable(message));
    }
}
