/*
 * Holds one selectable specification of a product: its name and property text, image and thumbnail
 * links, a price text, a link and an identifier, plus default and selected markers.
 * ProductDetailVariantEntity keeps a list of these as its property options. Fields are plain text
 * set and read through accessors with no checks.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * - 商品详情规格实体
 */
public class ProductDetailFormEntity implements Serializable {
    private String image_url;
    /**
     * The default and selected markers are strings rather than booleans, so callers must compare
     * them against the expected text; a missing value reads as null, which matches neither.
     */
    private String is_default;
    private String is_select;
    private String name;
    private String property;
    private String thumb_url;
    /**
     * The price is text, so showing it needs no conversion, but any calculation must parse it
     * first.
     */
    private String true_price;
    private String url;
    private String zmall_product_id;

    public String getImage_url() {
        return image_url;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getIs_select() {
        return is_select;
    }

    public String getName() {
        return name;
    }

    public String getProperty() {
        return property;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTrue_price() {
        return true_price;
    }

    public String getUrl() {
        return url;
    }

    public String getZmall_product_id() {
        return zmall_product_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTrue_price(String true_price) {
        this.true_price = true_price;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }
}
