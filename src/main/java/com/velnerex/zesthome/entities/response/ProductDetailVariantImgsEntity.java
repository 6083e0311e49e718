/*
 * Holds one image entry of a variant as a link and the product identifier it belongs to, both as
 * text; ProductDetailVariantEntity keeps these in nested lists.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * - 商品详情3D图片列表实体
 */
public class ProductDetailVariantImgsEntity implements Serializable {
    private String url;
    private String zmall_product_id;

    public String getUrl() {
        return url;
    }

    public String getZmall_product_id() {
        return zmall_product_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZmall_product_id(String zmall_product_id) {
        this.zmall_product_id = zmall_product_id;
    }
}
