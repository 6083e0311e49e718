/*
 * Unchecked API error whose message is "1000" and whose cause holds the given text.
 */
package com.velnerex.zesthome.core.error;

/**
 * Api异常
 */

public class ApiErrorException extends RuntimeException {

    public ApiErrorException(String message) {
        super("1000", new Throwable(message));
    }
}
