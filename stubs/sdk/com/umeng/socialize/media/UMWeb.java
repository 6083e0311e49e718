package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's web-page media (com.umeng.socialize; Umeng share is not served): the
 * link with its title, thumbnail and description. Only the members the app calls.
 */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
