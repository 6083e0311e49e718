package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize; Umeng share is not served). Only the
 * members the app calls. Third-party sign-in needs the WeChat/QQ SDKs and their apps, which are not
 * here: every sign-in request is answered through the listener's onError with a
 * {@link ServiceNotAvailableException}, never with a made-up success.
 */
public final class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Answers at once, on the calling thread, with onError(platform, 2, not available).
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new ServiceNotAvailableException("sign-in", platform));
        }
    }

    /**
     * Answers at once, on the calling thread, with onError(platform, 0, not available).
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_AUTHORIZE,
                    new ServiceNotAvailableException("sign-in", platform));
        }
    }

    /**
     * No sign-in is ever pending, so no result belongs to this API.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Nothing pending to save.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Nothing held to release.
     */
    public void release() {
    }

    /**
     * The Throwable handed to the app's listeners: the service is not available here.
     */
    public static final class ServiceNotAvailableException extends Exception {

        public ServiceNotAvailableException(String service, SHARE_MEDIA platform) {
            super(service + " via " + platform + " is not available here (no Umeng/"
                    + "third-party SDK in this build)");
        }
    }
}
