/*
 * Holds the two values sent when adding a product to the cart, a count and a product id, each read
 * and set through plain accessors.
 */
package com.velnerex.zesthome.entities.request;

public class AddCartBody {
    int productNumber;
    String zmallProductId;

    public int getProductNumber() {
        return productNumber;
    }

    public String getZmallProductId() {
        return zmallProductId;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setZmallProductId(String zmallProductId) {
        this.zmallProductId = zmallProductId;
    }
}
