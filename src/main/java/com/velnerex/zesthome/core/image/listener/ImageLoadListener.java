/*
 * Implemented by callers of ImageLoader2.setListener. onLoadResult carries the same outcome as the
 * success or failure call just before it, packed into one object for code that handles both cases
 * the same way.
 */
package com.velnerex.zesthome.core.image.listener;

import com.velnerex.zesthome.core.image.listener.result.ImageLoadResult;

/**
 * 类说明：图片加载回调。每次加载以 onLoadSuccess、onLoadFailed 或 onLoadCancelled 之一结束；
 * 成功与失败之后还会收到 onLoadResult。
 */
public interface ImageLoadListener {

    void onLoadSuccess();

    /**
     * @param elapsedTime milliseconds from the start of the load
     */
    void onLoadFailed(long elapsedTime, Exception e);

    void onLoadResult(ImageLoadResult result);

    void onLoadCancelled();
}
