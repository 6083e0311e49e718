/*
 * Bundles an image source, a url, a one-line img_desc and a list img_desc_all with one nested
 * NearSortSonListEntity; all are set independently.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class NearYearContentEntity {
    private String img_desc;
    /**
     * Not derived from img_desc or kept in step with it; setting one leaves the other unchanged.
     */
    private List<String> img_desc_all;
    private String img_src;
    /**
     * Typed as one NearSortSonListEntity despite the name, so it holds at most one entry.
     */
    private NearSortSonListEntity son_list;
    private String url;

    public String getImg_desc() {
        return this.img_desc;
    }

    public List<String> getImg_desc_all() {
        return this.img_desc_all;
    }

    public String getImg_src() {
        return this.img_src;
    }

    public NearSortSonListEntity getSon_list() {
        return this.son_list;
    }

    public String getUrl() {
        return this.url;
    }

    public void setImg_desc(String img_desc) {
        this.img_desc = img_desc;
    }

    public void setImg_desc_all(List<String> img_desc_all) {
        this.img_desc_all = img_desc_all;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setSon_list(NearSortSonListEntity son_list) {
        this.son_list = son_list;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
