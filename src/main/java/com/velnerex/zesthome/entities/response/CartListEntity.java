/*
 * Describes one cart line as twenty-two String fields covering product identity, stock limits,
 * flags and unit and total prices, each with a plain getter and setter. No field is derived from
 * another here, so a total price is whatever was stored, not a product of unit price and quantity.
 */
package com.velnerex.zesthome.entities.response;

public class CartListEntity {

    private String approval_status;
    /**
     * A count held as text; comparing it with product_number needs both parsed, e.g. "3" and "5"
     * to 3 and 5, since string order would put "10" before "9".
     */
    private String available_num;
    private String base_price;
    private String bottom_price_type;
    private String code;
    private String custom_support_type;
    /**
     * Kept as text alongside total_discount; neither is derived from the prices.
     */
    private String discount;
    /**
     * The is_ fields are text flags, not booleans, so tests must compare strings, and each stays
     * null until set.
     */
    private String is_gift;
    private String is_limit_stock;
    private String is_suit;
    /**
     * Stored apart from is_limit_stock; nothing here ties the limit to the flag or to
     * available_num.
     */
    private String limit_stock;
    private String logistic_type;
    private String product_name;
    /**
     * The quantity is a String here, while AddCartBody holds it as an int, so values crossing
     * between the two need converting.
     */
    private String product_number;
    private String rec_id;
    private String thumb_url;
    /**
     * The three total_ fields are stored, not computed; if true_price is "10.00" and
     * product_number "2", this class does not set total_true_price to "20.00".
     */
    private String total_base_price;
    private String total_discount;
    private String total_true_price;
    private String true_price;
    /**
     * Kept as given with no format check.
     */
    private String vmatnr;
    /**
     * Snake_case counterpart of the zmallProductId in the request bodies; the names differ and
     * nothing here links the two.
     */
    private String zmall_product_id;

    public String getApproval_status() {
        return approval_status;
    }

    public String getAvailable_num() {
        return available_num;
    }

    public String getBase_price() {
        return base_price;
    }

    public String getBottom_price_type() {
        return bottom_price_type;
    }

    public String getCode() {
        return code;
    }

    public String getCustom_support_type() {
        return custom_support_type;
    }

    public String getDiscount() {
        return discount;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getIs_limit_stock() {
        return is_limit_stock;
    }

    public String getIs_suit() {
        return is_suit;
    }

    public String getLimit_stock() {
        return limit_stock;
    }

    public String getLogistic_type() {
        return logistic_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_number() {
        return product_number;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTotal_base_price() {
        return total_base_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getTotal_true_price() {
        return total_true_price;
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

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public void setAvailable_num(String available_num) {
        this.available_num = available_num;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustom_support_type(String custom_support_type) {
        this.custom_support_type = custom_support_type;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setIs_gift(String is_gift) {
        this.is_gift = is_gift;
    }

    public void setIs_limit_stock(String is_limit_stock) {
        this.is_limit_stock = is_limit_stock;
    }

    public void setIs_suit(String is_suit) {
        this.is_suit = is_suit;
    }

    public void setLimit_stock(String limit_stock) {
        this.limit_stock = limit_stock;
    }

    public void setLogistic_type(String logistic_type) {
        this.logistic_type = logistic_type;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setTotal_base_price(String total_base_price) {
        this.total_base_price = total_base_price;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public void setTotal_true_price(String total_true_price) {
        this.total_true_price = total_true_price;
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
