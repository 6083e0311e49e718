/*
 * Pairs two int values behind plain getters and setters; both stay 0 until a setter assigns them.
 */
package com.velnerex.zesthome.entities;

public class CartModel {

    int number;
    int zmallProductId;

    public int getNumber() {
        return number;
    }

    public int getZmallProductId() {
        return zmallProductId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setZmallProductId(int zmallProductId) {
        this.zmallProductId = zmallProductId;
    }
}
