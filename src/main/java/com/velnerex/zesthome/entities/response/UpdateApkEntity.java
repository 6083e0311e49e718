/*
 * Holds one record of text fields: an ordering value, a category name, start and end times, an
 * image source with description, height and width, a pattern and a link. Every field is a String
 * set and read through plain accessors, and the class does not implement Serializable.
 */
package com.velnerex.zesthome.entities.response;

/**
 * - 升级包的实体
 */
public class UpdateApkEntity {
    private String ad_order;
    private String cat_name;
    /**
     * Start and end times are plain text, so comparing or checking them against the current time
     * needs parsing in the caller.
     */
    private String end_time;
    private String img_desc;
    private String img_src;
    private String patten;
    /**
     * Height and width are strings; using them as pixel sizes needs parsing, and an empty value
     * would fail there.
     */
    private String src_height;
    private String src_width;
    private String start_time;
    private String url;

    public String getAd_order() {
        return ad_order;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImg_desc() {
        return img_desc;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getPatten() {
        return patten;
    }

    public String getSrc_height() {
        return src_height;
    }

    public String getSrc_width() {
        return src_width;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUrl() {
        return url;
    }

    public void setAd_order(String ad_order) {
        this.ad_order = ad_order;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImg_desc(String img_desc) {
        this.img_desc = img_desc;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setPatten(String patten) {
        this.patten = patten;
    }

    public void setSrc_height(String src_height) {
        this.src_height = src_height;
    }

    public void setSrc_width(String src_width) {
        this.src_width = src_width;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
