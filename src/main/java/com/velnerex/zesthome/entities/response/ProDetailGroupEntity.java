/*
 * Describes one product group as a set of suit_ strings and codes plus a list of
 * ProDetailGroupProEntity members. The member class repeats suit_code, suit_name and suit_price,
 * and nothing here keeps those copies matching the group's. Prices stay as Strings, so any total
 * over suit_product must be parsed and summed by the caller.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID. Serializing an instance also needs the list held in
 * suit_product to be a serializable implementation; its elements already are.
 */
public class ProDetailGroupEntity
        implements Serializable {
    private String codes;
    private String suit_base_price;
    private String suit_code;
    private String suit_name;
    private String suit_price;
    private List<ProDetailGroupProEntity> suit_product;

    public String getCodes() {
        return this.codes;
    }

    public String getSuit_base_price() {
        return this.suit_base_price;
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

    public List<ProDetailGroupProEntity> getSuit_product() {
        return this.suit_product;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setSuit_base_price(String suit_base_price) {
        this.suit_base_price = suit_base_price;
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

    public void setSuit_product(List<ProDetailGroupProEntity> suit_product) {
        this.suit_product = suit_product;
    }
}
