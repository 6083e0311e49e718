package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize; Umeng share is not served). Only the
 * members the app calls. Sharing needs the WeChat SDK and app, which are not here: open shows no
 * board and answers the callback's onError with a
 * {@link UMShareAPI.ServiceNotAvailableException} for the first listed platform (null when none is
 * listed), never a made-up success.
 */
public class ShareAction {

    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms.clone();
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * Answers at once, on the calling thread, through the callback's onError.
     */
    public void open(ShareBoardConfig config) {
        if (callback == null) {
            return;
        }
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        callback.onError(platform, new UMShareAPI.ServiceNotAvailableException("share", platform));
    }
}
