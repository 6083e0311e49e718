/*
 * Bundles the extra data of a product detail: one packing-dimension record, a list of attribute
 * rows and a service text. It is a serializable holder with plain accessors.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;
import java.util.List;

/**
 * - 商品详情额外额数据实体
 */
public class ProductDetailExtraEntitiy implements Serializable {

    private ProductDetailExtraPackingEntity packing_data;
    /**
     * The list reference is stored and returned as given, so callers share it and may see null or
     * an empty list.
     */
    private List<ProductDetailExtraProEntity> productExtra;
    private String productSeverice;

    public ProductDetailExtraPackingEntity getPacking_data() {
        return packing_data;
    }

    public List<ProductDetailExtraProEntity> getProductExtra() {
        return productExtra;
    }

    public String getProductSeverice() {
        return productSeverice;
    }

    public void setPacking_data(ProductDetailExtraPackingEntity packing_data) {
        this.packing_data = packing_data;
    }

    public void setProductExtra(List<ProductDetailExtraProEntity> productExtra) {
        this.productExtra = productExtra;
    }

    public void setProductSeverice(String productSeverice) {
        this.productSeverice = productSeverice;
    }
}
