package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's common SDK entry point (com.umeng.commonsdk, Umeng common: not served). Only
 * the members the app calls; there is no Umeng service behind them, so they do nothing.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
