/*
 * Holds the main record of a product detail: approval status, brand, prices, identifiers, packing
 * and capacity units, style, texture, sales text and introduction. It is a plain serializable
 * bean, with one getter and one setter per field and no logic in between. WxxcxProDetailEntity
 * wraps one instance together with a category string. Most field names copy snake_case keys, but
 * productName is camelCase, so a field-name based JSON mapper would read it only from a key
 * spelled exactly productName.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * - 商品详情数据
 */
public class ProductDetailDataEntity implements Serializable {
    /**
     * Status and flag fields here are plain text, so their allowed values are not checked by this
     * class and must be compared as strings.
     */
    private String approval_status;
    private String base_price;
    private String bottom_price_type;
    private String brand_name;
    private String code;
    private String custom_channel_source;
    private String custom_support_type;
    private String has_custom;
    private String hmall_product_id;
    /**
     * The only numeric field: a missing value reads as 0, while the neighbouring flags is_suit,
     * has_custom and limit_stock are strings that read as null when absent.
     */
    private int is_customsize;
    private String is_suit;
    private String limit_stock;
    private String main_color;
    private String net_capacity_unit;
    private String packing_unit;
    private String platform_code;
    /**
     * Three price texts, base_price, price and true_price, are held side by side with no rule
     * tying them together; any ordering between them is not enforced here.
     */
    private String price;
    /**
     * Spelled in camelCase unlike its siblings, so renaming it to match them would change which
     * input key fills it.
     */
    private String productName;
    private String product_introduction;
    private String salepoint;
    /**
     * Sales volume is text, not a number, so summing or sorting it needs parsing first.
     */
    private String sales_volumes;
    private String series;
    private String style;
    private String texture;
    private String true_price;
    private String vmatnr;
    private String zmall_product_id;

    /**
     * Getters return the stored reference directly; a field never set returns null, except
     * is_customsize, which returns 0.
     */
    public String getApproval_status() {
        return approval_status;
    }

    public String getBase_price() {
        return base_price;
    }

    public String getBottom_price_type() {
        return bottom_price_type;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCode() {
        return code;
    }

    public String getCustom_channel_source() {
        return custom_channel_source;
    }

    public String getCustom_support_type() {
        return custom_support_type;
    }

    public String getHas_custom() {
        return has_custom;
    }

    public String getHmall_product_id() {
        return hmall_product_id;
    }

    public int getIs_customsize() {
        return is_customsize;
    }

    public String getIs_suit() {
        return is_suit;
    }

    public String getLimit_stock() {
        return limit_stock;
    }

    public String getMain_color() {
        return main_color;
    }

    public String getNet_capacity_unit() {
        return net_capacity_unit;
    }

    public String getPacking_unit() {
        return packing_unit;
    }

    public String getPlatform_code() {
        return platform_code;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getProduct_introduction() {
        return product_introduction;
    }

    public String getSalepoint() {
        return salepoint;
    }

    public String getSales_volumes() {
        return sales_volumes;
    }

    public String getSeries() {
        return series;
    }

    public String getStyle() {
        return style;
    }

    public String getTexture() {
        return texture;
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
     * Setters overwrite the field with the argument as is, without trimming, null checks or format
     * checks.
     */
    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustom_channel_source(String custom_channel_source) {
        this.custom_channel_source = custom_channel_source;
    }

    public void setCustom_support_type(String custom_support_type) {
        this.custom_support_type = custom_support_type;
    }

    public void setHas_custom(String has_custom) {
        this.has_custom = has_custom;
    }

    public void setHmall_product_id(String hmall_product_id) {
        this.hmall_product_id = hmall_product_id;
    }

    /**
     * Accepts only a primitive int, so clearing this field means setting 0, since null cannot be
     * stored.
     */
    public void setIs_customsize(int is_customsize) {
        this.is_customsize = is_customsize;
    }

    public void setIs_suit(String is_suit) {
        this.is_suit = is_suit;
    }

    public void setLimit_stock(String limit_stock) {
        this.limit_stock = limit_stock;
    }

    public void setMain_color(String main_color) {
        this.main_color = main_color;
    }

    public void setNet_capacity_unit(String net_capacity_unit) {
        this.net_capacity_unit = net_capacity_unit;
    }

    public void setPacking_unit(String packing_unit) {
        this.packing_unit = packing_unit;
    }

    public void setPlatform_code(String platform_code) {
        this.platform_code = platform_code;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProduct_introduction(String product_introduction) {
        this.product_introduction = product_introduction;
    }

    public void setSalepoint(String salepoint) {
        this.salepoint = salepoint;
    }

    public void setSales_volumes(String sales_volumes) {
        this.sales_volumes = sales_volumes;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTexture(String texture) {
        this.texture = texture;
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
