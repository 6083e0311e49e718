/*
 * Plain holder of the logged-in user as parsed from the login answer; every field is a String,
 * userId included, and each stays null when the answer leaves it out.
 */
package com.velnerex.zesthome.entities;

/**
 * 登录结果 (zmall/user/login and autoRegister). appLoginToken is kept for the token login at the next
 * start.
 */
public class UserEntity {
    private String userId;
    private String userName;
    /**
     * Kept as text, so leading zeros and any country prefix survive exactly as sent.
     */
    private String mobileNumber;
    private String alias;
    private String headImg;
    /**
     * Stored and returned as given; nothing here checks or encodes the token before it is kept for
     * the next start.
     */
    private String appLoginToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAppLoginToken() {
        return appLoginToken;
    }

    public void setAppLoginToken(String appLoginToken) {
        this.appLoginToken = appLoginToken;
    }
}
