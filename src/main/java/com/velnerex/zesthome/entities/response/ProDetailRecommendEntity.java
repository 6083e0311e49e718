/*
 * Describes one recommended product with name, series name, thumbnail, link, base and true prices
 * and a bottom_price_type, all as Strings. It shares most of its price and link fields with
 * ProDetailGroupProEntity but uses name where that class uses product_name. The two share no
 * supertype, so reusing display code across them needs a field-by-field mapping.
 */
package com.velnerex.zesthome.entities.response;

public class ProDetailRecommendEntity {
    private String base_price;
    private String bottom_price_type;
    private String name;
    private String product_url;
    private String series_name;
    private String thumb_url;
    /**
     * Kept as text, so no rounding or comparison with base_price happens here; a null or
     * non-numeric value surfaces only where a caller parses it.
     */
    private String true_price;
    private String zmall_product_id;

    public String getBase_price() {
        return this.base_price;
    }

    public String getBottom_price_type() {
        return this.bottom_price_type;
    }

    public String getName() {
        return this.name;
    }

    public String getProduct_url() {
        return this.product_url;
    }

    public String getSeries_name() {
        return this.series_name;
    }

    public String getThumb_url() {
        return this.thumb_url;
    }

    public String getTrue_price() {
        return this.true_price;
    }

    public String getZmall_product_id() {
        return this.zmall_product_id;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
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

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }
}
