package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize, Umeng share: not served). Only the
 * member the app calls; with no WeChat SDK here the keys are not used (see UMShareAPI).
 */
public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
