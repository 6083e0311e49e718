/*
 * Pairs the cart totals with the list of cart lines; both stay null until their setters run, and
 * the list reference is stored as given.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class CartIndexEntity {

    CartAllEntity allCount;
    List<CartListEntity> list;

    public CartAllEntity getAllCount() {
        return allCount;
    }

    public List<CartListEntity> getList() {
        return list;
    }

    public void setAllCount(CartAllEntity allCount) {
        this.allCount = allCount;
    }

    public void setList(List<CartListEntity> list) {
        this.list = list;
    }
}
