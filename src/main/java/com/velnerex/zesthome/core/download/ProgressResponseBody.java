/*
 * Wraps a download's ResponseBody so that every read through source() also reports how far the
 * download has got. The content type and length come from the wrapped body. The source is wrapped
 * once and cached, and each read adds to a running byte count that is turned into a percentage of
 * the content length. The percentages pass through a ProgressHandler, which moves them to the main
 * thread for the listener.
 */
package com.velnerex.zesthome.core.download;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private ProgressHandler progressHandler = new ProgressHandler();
    private DownloadListener listener;

    ProgressResponseBody(ResponseBody body, DownloadListener listener) {
        this.responseBody = body;
        this.listener = listener;
        progressHandler.setListener(listener);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching makes repeated source() calls share one wrapper and one byte count; wrapping
        // again would start counting from zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesReadCount = super.read(sink, byteCount);
                // A result of -1 marks the end of the stream and adds nothing to the count.
                bytesRead += bytesReadCount != -1 ? bytesReadCount : 0;
                long contentLength = responseBody.contentLength();
                // With an unknown length (-1) or a zero length, no percentage is computed, which
                // also avoids dividing by zero. For example, 512 bytes of 2048 gives 512*100/2048
                // = 25.
                if (contentLength > 0) {
                    Log.e("download", "read: " + (int) (bytesRead * 100 / contentLength));
                }
                if (listener != null && bytesReadCount != -1 && contentLength > 0) {
                    progressHandler.sendProgress((int) (bytesRead * 100 / contentLength));
                }
                return bytesReadCount;
            }
        };
    }

}
