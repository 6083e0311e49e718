/*
 * Delivers progress values to a DownloadListener on the main thread. A call made on the main
 * looper goes straight to the listener. Any other call sends the value in a Message to a Handler
 * that is bound to the main looper. Both fields start null, so setListener has to run before
 * sendProgress.
 */
package com.velnerex.zesthome.core.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressHandler {

    private Handler handler;

    private DownloadListener listener;

    void sendProgress(int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onProgress(progress);
        } else {
            Message message = handler.obtainMessage();
            // handleMessage acts only on what = 1, and it reads the value from the Bundle under
            // the key "progress".
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("progress", progress);
            message.setData(bundle);

            handler.sendMessage(message);
        }
    }

    void setListener(final DownloadListener downloadListener) {
        // Only the first call sets the listener and creates the handler; once a handler exists,
        // later calls return without changing anything.
        if (handler != null) {
            return;
        }
        this.listener = downloadListener;

        synchronized (ProgressHandler.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg != null) {
                            switch (msg.what) {
                                case 1: {
                                    Bundle bundle = msg.getData();
                                    if (bundle != null) {
                                        int progress = bundle.getInt("progress");
                                        listener.onProgress(progress);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                };
            }
        }
    }
}
