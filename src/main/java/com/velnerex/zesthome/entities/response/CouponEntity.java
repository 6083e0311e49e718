/*
 * Plain holder of one coupon as sent; every field is text, so the status code, the benefit value
 * and both times need parsing or comparison by whoever shows them.
 */
package com.velnerex.zesthome.entities.response;

/**
 * 优惠券. status is STATUS_01 (unused), STATUS_02 (used) or STATUS_03 (expired); discountType
 * "fixDiscount" makes benefit an amount, any other type a discount rate (折). Times are
 * yyyy/MM/dd HH:mm:ss.
 */
public class CouponEntity {
    private String id;
    private String name;
    private String status;
    private String discountType;
    /**
     * Text holding a number: with fixDiscount the text "20" is an amount of 20, with any other
     * discountType the same text is a rate in 折.
     */
    private String benefit;
    private String description;
    /**
     * Both times use the yyyy/MM/dd HH:mm:ss pattern, so they parse with a SimpleDateFormat of
     * that pattern, and being zero-padded they also order correctly by plain string comparison.
     */
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
