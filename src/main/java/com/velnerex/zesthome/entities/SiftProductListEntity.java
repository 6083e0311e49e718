/*
 * Serializable record for one product in a filtered product list, holding display data, product
 * identifiers, sales figures and bottom-price details. Every value is stored and returned exactly
 * as given: prices stay strings and nothing here parses, checks or formats them. The getters for
 * tag and images return the stored list itself, so a caller that changes it changes this object.
 * Any field never set keeps its Java default: null for objects, 0 for isShow, salesVolumes and the
 * two bottom-price times.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;
import java.util.List;

public class SiftProductListEntity implements Serializable {

    private String category;
    private String customUrl;
    private String customizable;
    private String image;
    /**
     * Declared as Object, so whatever value is set here is kept without any type; a caller must
     * check and cast it before use, and it must itself be serializable for this whole object to
     * serialize.
     */
    private Object imageMouseHover;
    /**
     * A plain int with no flag logic here; it reads as 0 until setIsShow is called.
     */
    private int isShow;
    private String productCode;
    private String productId;
    private String productName;
    private String productSalepoint;
    private int salesVolumes;
    private String styleName;
    private String url;
    private String vmatnr;
    /**
     * A separate list from images below; each one is returned exactly as it was stored and may be
     * null.
     */
    private List<String> tag;
    private String platformCode;//平台code
    /**
     * The base price and the bottom price are independent strings, so nothing here compares them
     * or picks one to display.
     */
    private String basePrice;//基础价格
    private String bottomPrice;//底价
    /**
     * Kept as a raw long, and nothing here checks that the end time is after the start time; both
     * read as 0 until set.
     */
    private long bottomPriceEndTime;//底价结束时间
    private long bottomPriceStartTime;//底价开始时间
    private String bottomPriceType;//底价类型
    /**
     * A list of image strings, separate from the single image field above, with each one set on
     * its own.
     */
    private List<String> images;
    private String serialName;


    public String getBasePrice() {
        return basePrice;
    }

    public String getBottomPrice() {
        return bottomPrice;
    }

    public long getBottomPriceEndTime() {
        return bottomPriceEndTime;
    }

    public long getBottomPriceStartTime() {
        return bottomPriceStartTime;
    }

    public String getBottomPriceType() {
        return bottomPriceType;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public String getCustomizable() {
        return customizable;
    }

    public String getImage() {
        return image;
    }

    public Object getImageMouseHover() {
        return imageMouseHover;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSalepoint() {
        return productSalepoint;
    }

    public int getSalesVolumes() {
        return salesVolumes;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getStyleName() {
        return styleName;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getVmatnr() {
        return vmatnr;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setBottomPrice(String bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public void setBottomPriceEndTime(long bottomPriceEndTime) {
        this.bottomPriceEndTime = bottomPriceEndTime;
    }

    public void setBottomPriceStartTime(long bottomPriceStartTime) {
        this.bottomPriceStartTime = bottomPriceStartTime;
    }

    public void setBottomPriceType(String bottomPriceType) {
        this.bottomPriceType = bottomPriceType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setCustomizable(String customizable) {
        this.customizable = customizable;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageMouseHover(Object imageMouseHover) {
        this.imageMouseHover = imageMouseHover;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSalepoint(String productSalepoint) {
        this.productSalepoint = productSalepoint;
    }

    public void setSalesVolumes(int salesVolumes) {
        this.salesVolumes = salesVolumes;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVmatnr(String vmatnr) {
        this.vmatnr = vmatnr;
    }
}
