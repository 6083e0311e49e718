/*
 * An immutable value that ImageLoader2 creates for each finished load. Success is not stored but
 * worked out from the error, so a result created with a non-null error always reports failure.
 */
package com.velnerex.zesthome.core.image.listener.result;

/**
 * 类说明：一次图片加载的结果：地址、耗时、失败时的异常（成功为 null）。
 */
public class ImageLoadResult {

    private final String url;
    private final long elapsedTime;
    private final Exception error;

    public ImageLoadResult(String url, long elapsedTime, Exception error) {
        this.url = url;
        this.elapsedTime = elapsedTime;
        this.error = error;
    }

    public String getUrl() {
        return url;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public Exception getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
