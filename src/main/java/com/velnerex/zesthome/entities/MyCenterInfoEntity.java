/*
 * Holds twenty string fields, named for profile details and per-category counts, and implements
 * Parcelable so an instance can travel between Android components. The Parcel constructor and
 * writeToParcel move the fields in one fixed order that differs from the declaration order, and
 * CREATOR lets Android rebuild an instance from a Parcel. The no-arg constructor leaves everything
 * null for callers that fill it through setters.
 */
package com.velnerex.zesthome.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCenterInfoEntity implements Parcelable{

    /**
     * Counts are stored as strings, not ints, so callers parse them and must allow for null or
     * non-numeric values.
     */
    private String commentCount;
    private String waitForSign;
    private String waitForDelivery;
    private String user_name;
    private String addressCount;
    private String messageCount;
    private String waitForPay;
    private String collectCount;
    private String cartCount;
    private String email;
    private String customCount;
    private String birthday;
    private String create_time;
    private String orderCount;
    private String head_img;
    private String alias;
    private String name;
    /**
     * Capitalised name; its accessors are getFinished and setFinished, and the Parcel code moves
     * it between waitForSign and cartCount.
     */
    private String Finished;
    private String sex;
    private String user_rank;

    /**
     * Leaves all twenty fields null.
     */
    public MyCenterInfoEntity() {

    }

    /**
     * Follows the write order in writeToParcel, not the declaration order; since every field is a
     * string, a mismatch would not fail but would silently put values into the wrong fields, for
     * example swapping sex and name.
     */
    protected MyCenterInfoEntity(Parcel in) {
        user_name = in.readString();
        sex = in.readString();
        name = in.readString();
        email = in.readString();
        alias = in.readString();
        birthday = in.readString();
        head_img = in.readString();
        user_rank = in.readString();
        create_time = in.readString();
        orderCount = in.readString();
        messageCount = in.readString();
        addressCount = in.readString();
        collectCount = in.readString();
        customCount = in.readString();
        commentCount = in.readString();
        waitForPay = in.readString();
        waitForDelivery = in.readString();
        waitForSign = in.readString();
        Finished = in.readString();
        cartCount = in.readString();
    }

    /**
     * Android looks up this public static final field by name when unparcelling; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<MyCenterInfoEntity> CREATOR = new Creator<MyCenterInfoEntity>() {
        @Override
        public MyCenterInfoEntity createFromParcel(Parcel in) {
            return new MyCenterInfoEntity(in);
        }

        @Override
        public MyCenterInfoEntity[] newArray(int size) {
            return new MyCenterInfoEntity[size];
        }
    };

    public String getAddressCount() {
        return addressCount;
    }

    public String getAlias() {
        return alias;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCartCount() {
        return cartCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCustomCount() {
        return customCount;
    }

    public String getEmail() {
        return email;
    }

    public String getFinished() {
        return Finished;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored text as is, with no conversion to a number.
     */
    public String getOrderCount() {
        return orderCount;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getWaitForDelivery() {
        return waitForDelivery;
    }

    public String getWaitForPay() {
        return waitForPay;
    }

    public String getWaitForSign() {
        return waitForSign;
    }

    /**
     * Stores any string as given; nothing checks that it is a number.
     */
    public void setAddressCount(String addressCount) {
        this.addressCount = addressCount;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustomCount(String customCount) {
        this.customCount = customCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The parameter shares the field's capitalised name, so this.Finished is needed to assign the
     * field rather than the parameter.
     */
    public void setFinished(String Finished) {
        this.Finished = Finished;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setMessageCount(String messageCount) {
        this.messageCount = messageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public void setWaitForDelivery(String waitForDelivery) {
        this.waitForDelivery = waitForDelivery;
    }

    public void setWaitForPay(String waitForPay) {
        this.waitForPay = waitForPay;
    }

    public void setWaitForSign(String waitForSign) {
        this.waitForSign = waitForSign;
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes user_name first and cartCount last; adding a field means adding it at the same
     * position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_name);
        dest.writeString(sex);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(alias);
        dest.writeString(birthday);
        dest.writeString(head_img);
        dest.writeString(user_rank);
        dest.writeString(create_time);
        dest.writeString(orderCount);
        dest.writeString(messageCount);
        dest.writeString(addressCount);
        dest.writeString(collectCount);
        dest.writeString(customCount);
        dest.writeString(commentCount);
        dest.writeString(waitForPay);
        dest.writeString(waitForDelivery);
        dest.writeString(waitForSign);
        dest.writeString(Finished);
        dest.writeString(cartCount);
    }
}
