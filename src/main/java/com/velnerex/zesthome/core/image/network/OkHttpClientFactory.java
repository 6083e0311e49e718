/*
 * A stateless singleton whose configure call applies the image client's timeouts and retry setting
 * to the caller's builder. Settings it doesn't touch stay as they were, and the caller still has
 * to call build.
 */
package com.velnerex.zesthome.core.image.network;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 类说明：图片请求所用 OkHttpClient 的统一配置（超时与重试）。
 */
public final class OkHttpClientFactory {

    private static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    private OkHttpClientFactory() {
    }

    public static OkHttpClientFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Applies the image client settings to the given builder and hands the same builder back.
     */
    @NonNull
    public OkHttpClient.Builder configure(@NonNull OkHttpClient.Builder builder) {
        // A connection must be made within 15 s, and up to 20 s is allowed between reads.
        // retryOnConnectionFailure lets OkHttp try again after a failed connection.
        return builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }
}
