/*
 * Pairs a category string with one ProductDetailDataEntity as the product detail result, using
 * package-private fields and plain accessors.
 */
package com.velnerex.zesthome.entities.response;

/**
 * - 小程序商品详情返回数据实体
 */
public class WxxcxProDetailEntity {

    String categoryEn;
    /**
     * Held by reference; null until set.
     */
    ProductDetailDataEntity productDetailData;

    public String getCategoryEn() {
        return categoryEn;
    }

    public ProductDetailDataEntity getProductDetailData() {
        return productDetailData;
    }

    public void setCategoryEn(String categoryEn) {
        this.categoryEn = categoryEn;
    }

    public void setProductDetailData(ProductDetailDataEntity productDetailData) {
        this.productDetailData = productDetailData;
    }
}
