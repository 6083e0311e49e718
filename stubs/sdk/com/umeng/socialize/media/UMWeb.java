package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's web-page media (com.umeng.socialize; Umeng share is not served): the
 * link with its title, thumbnail and description. Only the members the app calls; nothing is
 * shared here (see ShareAction.open), so none of them is kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
