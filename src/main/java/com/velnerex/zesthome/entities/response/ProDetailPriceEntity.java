/*
 * Gathers price data for one product: basePrice, price and priceOff as Strings, an int collect,
 * sales and comment fields, an approval status and a list of ProDetailPriceTagEntity tags. Names
 * mix camelCase and snake_case, and each accessor follows its field's spelling. So zmallProductId
 * here matches zmall_product_id in the tag class only by value, not by name.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class ProDetailPriceEntity {
    private String approval_status;
    private String basePrice;
    private String bottom_price_type;
    /**
     * A primitive int, so it reads 0 until set and is never null; the other status-like fields are
     * Strings and read null.
     */
    private int collect;
    private String comment_data;
    private String price;
    /**
     * Stored as given and not computed from basePrice and price. A caller that shows a saving must
     * parse the strings and cannot rely on them agreeing.
     */
    private String priceOff;
    private String sales_volumes;
    private List<ProDetailPriceTagEntity> tag;
    private String zmallProductId;

    public String getApproval_status() {
        return this.approval_status;
    }

    public String getBasePrice() {
        return this.basePrice;
    }

    public String getBottom_price_type() {
        return this.bottom_price_type;
    }

    public int getCollect() {
        return this.collect;
    }

    public String getComment_data() {
        return this.comment_data;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceOff() {
        return this.priceOff;
    }

    public String getSales_volumes() {
        return this.sales_volumes;
    }

    public List<ProDetailPriceTagEntity> getTag() {
        return this.tag;
    }

    public String getZmallProductId() {
        return this.zmallProductId;
    }

    public void setApproval_status(String approval_status) {
        this.approval_status = approval_status;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setBottom_price_type(String bottom_price_type) {
        this.bottom_price_type = bottom_price_type;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setComment_data(String comment_data) {
        this.comment_data = comment_data;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceOff(String priceOff) {
        this.priceOff = priceOff;
    }

    public void setSales_volumes(String sales_volumes) {
        this.sales_volumes = sales_volumes;
    }

    public void setTag(List<ProDetailPriceTagEntity> tag) {
        this.tag = tag;
    }

    public void setZmallProductId(String zmallProductId) {
        this.zmallProductId = zmallProductId;
    }
}
