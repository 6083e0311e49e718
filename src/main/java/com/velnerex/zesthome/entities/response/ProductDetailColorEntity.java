/*
 * Holds one color option of a product as a plain serializable bean: price texts, color code and
 * name, series, image and page links, and several identifiers. Each field is read and written only
 * through its matching getter and setter, with no validation, defaults or derived values.
 * ProductDetailVariantEntity groups instances into lists stored under string keys in a map. Field
 * names keep the snake_case spelling of the keys they carry, so a mapper that matches JSON keys to
 * field names by reflection can fill them without annotations.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * - TOP 列表的商品颜色实体
 */
public class ProductDetailColorEntity implements Serializable {
    /**
     * The price fields are kept as text, so any comparison or arithmetic needs parsing first; an
     * empty or non-numeric value would then fail at the parse, not here.
     */
    private String base_price;
    private String bottom_price;
    private String bottom_price_type;
    private String color;
    private String color_name;
    private String custom_channel_source;
    private String custom_support_type;
    private String custom_url;
    /**
     * Unlike the prices, these two amounts are primitive ints, so when no value is supplied they
     * read back as 0 rather than null.
     */
    private int drop_price_money;
    private int favorable_amount;
    private String name;
    private String platform_code;
    private String product_url;
    private String scence_image_url;
    private String series;
    private String series_name;
    private String thumb_url;
    private String true_price;
    private String vmatnr;
    /**
     * Kept as text, so leading zeros or non-numeric characters in the identifier survive
     * unchanged.
     */
    private String zmall_product_id;

    /**
     * Getters hand back the stored value as is; a String field that was never set returns null.
     */
    public String getBase_price() {
        return base_price;
    }

    public String getBottom_price() {
        return bottom_price;
    }

    public String getBottom_price_type() {
        return bottom_price_type;
    }

    public String getColor() {
        return color;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getCustom_channel_source() {
        return custom_channel_source;
    }

    public String getCustom_support_type() {
        return custom_support_type;
    }

    public String getCustom_url() {
        return custom_url;
    }

    public int getDrop_price_money() {
        return drop_price_money;
    }

    public int getFavorable_amount() {
        return favorable_amount;
    }

    public String getName() {
        return name;
    }

    public String getPlatform_code() {
        return platform_code;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getScence_image_url() {
        return scence_image_url;
    }

    public String getSeries() {
        return series;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTrue_price() {
        return true_price;
    }

    public String getVmatnr() {
        return vmatnr;
    }

    public String getZmall_product_id() {
        return zmall_product_id;
    }

    /**
     * Setters store the argument without checks, so null, empty or duplicate values are kept
     * exactly as given.
     */
    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setBottom_price(String bottom_price) {
        this.bottom_price = bottom_price;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public void setCustom_channel_source(String custom_channel_source) {
        this.custom_channel_source = custom_channel_source;
    }

    public void setCustom_support_type(String custom_support_type) {
        this.custom_support_type = custom_support_type;
    }

    public void setCustom_url(String custom_url) {
        this.custom_url = custom_url;
    }

    /**
     * Takes a primitive int, so a null from the caller cannot be stored; the field can only hold a
     * number.
     */
    public void setDrop_price_money(int drop_price_money) {
        this.drop_price_money = drop_price_money;
    }

    public void setFavorable_amount(int favorable_amount) {
        this.favorable_amount = favorable_amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setScence_image_url(String scence_image_url) {
        this.scence_image_url = scence_image_url;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTrue_price(String true_price) {
        this.true_price = true_price;
    }

    public void setVmatnr(String vmatnr) {
        this.vmatnr = vmatnr;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }
}
