/*
 * An OkHttp interceptor that passes the request on unchanged and, in the response it gets back,
 * replaces the body with a ProgressResponseBody wrapped around the original body and the listener.
 * newBuilder keeps the rest of the response, such as the code and headers.
 */
package com.velnerex.zesthome.core.download;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps every response body in a ProgressResponseBody, so reading it reports progress to the
 * listener.
 */
public class ProgressInterceptor implements Interceptor {

    private final DownloadListener listener;

    public ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
