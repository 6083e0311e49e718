/*
 * Holds one saved product for a collection list as fifteen Strings and one int, with a getter and
 * setter per field. Several prices appear twice, once in snake_case and once in camelCase, and the
 * two copies are separate fields that nothing here keeps in step.
 */
package com.velnerex.zesthome.entities.response;

/**
 * Desc 收藏列表数据实体类
 */

public class CollectionEntity {

    private String id;
    private String name;
    private String true_price;
    /**
     * base_price and basePrice are distinct; setting one leaves the other unchanged, so reading
     * the wrong one can give null.
     */
    private String base_price;
    /**
     * Same split as the base price: bottom_price and bottomPrice, and bottom_price_type and
     * bottomPriceType, are four independent fields.
     */
    private String bottom_price;
    private String bottom_price_type;
    private String custom_support_type;
    private String zmall_product_id;
    /**
     * url and product_url are separate; neither is filled from the other.
     */
    private String url;
    /**
     * camelCase, unlike the snake_case id and price fields around it; both styles live in this one
     * class.
     */
    private String approvalStatus;
    /**
     * Text with no numeric check; any arithmetic on it needs parsing first.
     */
    private String priceOff;
    private String basePrice;
    private String bottomPrice;
    private String bottomPriceType;
    private String product_url;
    /**
     * The only int field, so it reads 0 rather than null when never set; callers cannot tell an
     * unset value from an explicit 0.
     */
    private int is_customsize;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTrue_price() {
        return true_price;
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

    public String getCustom_support_type() {
        return custom_support_type;
    }

    public String getZmall_product_id() {
        return zmall_product_id;
    }

    public String getUrl() {
        return url;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getPriceOff() {
        return priceOff;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getBottomPrice() {
        return bottomPrice;
    }

    public String getBottomPriceType() {
        return bottomPriceType;
    }

    public String getProduct_url() {
        return product_url;
    }

    public int getIs_customsize() {
        return is_customsize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrue_price(String true_price) {
        this.true_price = true_price;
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

    public void setCustom_support_type(String custom_support_type) {
        this.custom_support_type = custom_support_type;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setPriceOff(String priceOff) {
        this.priceOff = priceOff;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setBottomPrice(String bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public void setBottomPriceType(String bottomPriceType) {
        this.bottomPriceType = bottomPriceType;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setIs_customsize(int is_customsize) {
        this.is_customsize = is_customsize;
    }
}
