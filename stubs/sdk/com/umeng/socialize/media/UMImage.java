package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Umeng share's image media (com.umeng.socialize; Umeng share is not served): a
 * drawable resource id or a bitmap as the share thumbnail. Only the constructors the app calls;
 * nothing is shared here (see ShareAction.open), so neither is kept.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
