/*
 * Holds one home-page image entry: category, image source and description, link, a start and end
 * time, an order value, image width and height, and a patten value, all as Strings.
 */
package com.velnerex.zesthome.entities.response;

public class HomeIndexEntity {

    private String cat_name;
    private String img_src;
    private String img_desc;
    private String url;
    /**
     * Both times are text; this class does not parse them or check that start comes before end.
     */
    private String start_time;
    private String end_time;
    /**
     * An ordering value stored as text, so sorting entries by it needs numbers: as strings "10"
     * sorts before "2".
     */
    private String ad_order;
    /**
     * Width and height are Strings; computing an aspect ratio means parsing both, e.g. "750" and
     * "300" give 2.5.
     */
    private String src_width;
    private String src_height;
    private String patten;

    public String getCat_name() {
        return cat_name;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getImg_desc() {
        return img_desc;
    }

    public String getUrl() {
        return url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAd_order() {
        return ad_order;
    }

    public String getSrc_width() {
        return src_width;
    }

    public String getSrc_height() {
        return src_height;
    }

    public String getPatten() {
        return patten;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setImg_desc(String img_desc) {
        this.img_desc = img_desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setAd_order(String ad_order) {
        this.ad_order = ad_order;
    }

    public void setSrc_width(String src_width) {
        this.src_width = src_width;
    }

    public void setSrc_height(String src_height) {
        this.src_height = src_height;
    }

    public void setPatten(String patten) {
        this.patten = patten;
    }
}
