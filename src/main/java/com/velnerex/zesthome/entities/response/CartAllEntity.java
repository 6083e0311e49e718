/*
 * Holds the cart totals: base and actual price sums as Strings, plus an item count and a discount
 * as ints.
 */
package com.velnerex.zesthome.entities.response;

public class CartAllEntity {

    private String allBasePrice;
    private int allProductNum;
    private String allTruePrice;
    /**
     * Unlike the two price totals this is an int, so fractional amounts cannot be held; it reads 0
     * until set.
     */
    private int disCountPrice;

    public String getAllBasePrice() {
        return allBasePrice;
    }

    public int getAllProductNum() {
        return allProductNum;
    }

    public String getAllTruePrice() {
        return allTruePrice;
    }

    public int getDisCountPrice() {
        return disCountPrice;
    }

    public void setAllBasePrice(String allBasePrice) {
        this.allBasePrice = allBasePrice;
    }

    public void setAllProductNum(int allProductNum) {
        this.allProductNum = allProductNum;
    }

    public void setAllTruePrice(String allTruePrice) {
        this.allTruePrice = allTruePrice;
    }

    public void setDisCountPrice(int disCountPrice) {
        this.disCountPrice = disCountPrice;
    }
}
