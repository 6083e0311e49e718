/*
 * Prepares a raw image address for fetching by percent-encoding every character outside ALLOWED.
 * fromUrl gives the same result as build.
 */
package com.velnerex.zesthome.core.image.url;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 类说明：生成图片加载地址。空格、中文等不能直接出现在 URL 中的字符按 UTF-8 转义，
 * 已转义的 %xx 与 URL 的分隔符保持原样。
 */
public final class ImageUrlBuilder {

    /**
     * Reserved URL characters plus '%', so an address that is already encoded is not encoded a
     * second time: a space becomes %20, but an existing %20 stays as it is.
     */
    private static final String ALLOWED = ":/?#[]@!$&'()*+,;=%-._~";

    private ImageUrlBuilder() {
    }

    /**
     * Null and empty input come back unchanged.
     */
    public static String build(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // trim runs first, so spaces around the address are dropped rather than encoded.
        return Uri.encode(url.trim(), ALLOWED);
    }

    public static String fromUrl(String url) {
        return build(url);
    }
}
