/*
 * Describes one product shown on the home page as seventeen Strings, covering names and series,
 * prices, several custom settings, images and links, and identifiers. Each field has only a getter
 * and a setter, so no value is derived, checked or defaulted here; everything unset stays null.
 */
package com.velnerex.zesthome.entities.response;

public class HomeIndexSkinEntity {

    private String name;
    /**
     * series_name and series are separate fields; setting one does not fill in the other.
     */
    private String series_name;
    /**
     * Prices are text, and string comparison puts "99.00" after "159.00", so parse base_price,
     * bottom_price and true_price before comparing them.
     */
    private String base_price;
    private String bottom_price;
    /**
     * Stored beside bottom_price without any check that the two agree.
     */
    private String bottom_price_type;
    /**
     * The three custom_ fields are independent Strings; none is set from another.
     */
    private String custom_channel_source;
    private String custom_support_type;
    /**
     * thumb_url and scence_image_url are separate image links, and url and custom_url separate
     * page links; each is set on its own.
     */
    private String thumb_url;
    private String zmall_product_id;
    private String url;
    /**
     * Kept as given with no format check.
     */
    private String vmatnr;
    private String series;
    private String color;
    private String true_price;
    /**
     * A text code with no list of allowed values here.
     */
    private String platform_code;
    private String custom_url;
    private String scence_image_url;

    public String getName() {
        return name;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getBase_price() {
        return base_price;
    }

    public String getBottom_price() {
        return bottom_price;
    }

    public String getBottom_price_type() {
        return bottom_price_type;
    }

    public String getCustom_channel_source() {
        return custom_channel_source;
    }

    public String getCustom_support_type() {
        return custom_support_type;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getZmall_product_id() {
        return zmall_product_id;
    }

    public String getUrl() {
        return url;
    }

    public String getVmatnr() {
        return vmatnr;
    }

    public String getSeries() {
        return series;
    }

    public String getColor() {
        return color;
    }

    public String getTrue_price() {
        return true_price;
    }

    public String getPlatform_code() {
        return platform_code;
    }

    public String getCustom_url() {
        return custom_url;
    }

    public String getScence_image_url() {
        return scence_image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setBottom_price(String bottom_price) {
        this.bottom_price = bottom_price;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setCustom_channel_source(String custom_channel_source) {
        this.custom_channel_source = custom_channel_source;
    }

    public void setCustom_support_type(String custom_support_type) {
        this.custom_support_type = custom_support_type;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVmatnr(String vmatnr) {
        this.vmatnr = vmatnr;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTrue_price(String true_price) {
        this.true_price = true_price;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public void setCustom_url(String custom_url) {
        this.custom_url = custom_url;
    }

    public void setScence_image_url(String scence_image_url) {
        this.scence_image_url = scence_image_url;
    }
}
