/*
 * Carries one product id for a collection request; the field is public, so it can be read or
 * replaced without the accessors.
 */
package com.velnerex.zesthome.entities.request;

public class AddCollectionBody {
    public String zmallProductId;

    public AddCollectionBody(String zmallProductId){
        this.zmallProductId = zmallProductId;
    }

    public String getZmallProductId() {
        return zmallProductId;
    }

    public void setZmallProductId(String zmallProductId) {
        this.zmallProductId = zmallProductId;
    }
}
