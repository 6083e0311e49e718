package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng.message; Umeng push is not served). Only the
 * members the app calls. There is no push service here, so register always answers its callback
 * with a failure, never with a device token.
 */
public final class PushAgent {

    private static final String ERROR_NOT_AVAILABLE = "-1";

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Answers at once, on the calling thread, with onFailure.
     */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_AVAILABLE, "push service is not available here");
        }
    }

    /**
     * The real SDK counts the app start for push statistics; there is nothing to count here.
     */
    public void onAppStart() {
    }
}
