package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's platform enum (com.umeng.socialize; Umeng share is not served): the
 * platforms the app names.
 */
public enum SHARE_MEDIA {
    /**
     * values() gives only these four, unlike the real enum, which lists many more platforms.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ
}
