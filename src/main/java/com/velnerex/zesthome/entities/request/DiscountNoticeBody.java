/*
 * Holds the five text values of a price-notice request: type, current price, mobile, remind time
 * and product id, all as Strings with plain accessors.
 */
package com.velnerex.zesthome.entities.request;

public class DiscountNoticeBody {

    private String appointmentType;
    /**
     * Kept as a String, so no rounding happens here; any numeric comparison must parse it first.
     */
    private String currentPrice;
    private String mobile;
    /**
     * A String with no format checks; the setter stores whatever it is given.
     */
    private String remindTime;
    private String zmallProductId;

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getZmallProductId() {
        return zmallProductId;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setZmallProductId(String zmallProductId) {
        this.zmallProductId = zmallProductId;
    }
}
