/*
 * Holds one member product of a group: several price strings, a discount, a bottom_price_type,
 * name, number, links, and the suit_code, suit_name and suit_price of its group. Every value is a
 * String set without checks, so price arithmetic or comparison requires parsing first, and a null
 * or non-numeric value fails only at that point.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime computes one from the
 * class structure. Changing fields makes previously serialized members unreadable, which matters
 * because ProDetailGroupEntity holds a list of these in a serializable field.
 */
public class ProDetailGroupProEntity
        implements Serializable {
    private String base_price;
    private String bottom_price;
    private String bottom_price_type;
    /**
     * Kept as text alongside base_price and true_price; nothing here derives it from them or
     * checks that it agrees.
     */
    private String discount;
    private String product_name;
    private String product_number;
    private String product_url;
    /**
     * Copies of the owning group's suit values: setting the group's fields leaves these unchanged,
     * and the reverse.
     */
    private String suit_code;
    private String suit_name;
    private String suit_price;
    private String thumb_url;
    private String true_price;
    private String zmall_product_id;

    public String getBase_price() {
        return this.base_price;
    }

    public String getBottom_price() {
        return this.bottom_price;
    }

    public String getBottom_price_type() {
        return this.bottom_price_type;
    }

    public String getDiscount() {
        return this.discount;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getProduct_number() {
        return this.product_number;
    }

    public String getProduct_url() {
        return this.product_url;
    }

    public String getSuit_code() {
        return this.suit_code;
    }

    public String getSuit_name() {
        return this.suit_name;
    }

    public String getSuit_price() {
        return this.suit_price;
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

    public void setBottom_price(String bottom_price) {
        this.bottom_price = bottom_price;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setSuit_code(String suit_code) {
        this.suit_code = suit_code;
    }

    public void setSuit_name(String suit_name) {
        this.suit_name = suit_name;
    }

    public void setSuit_price(String suit_price) {
        this.suit_price = suit_price;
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
