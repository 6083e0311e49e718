/*
 * Bundles a mobile number, a send type and a captcha for requesting a phone code, and publishes
 * the known send types as int constants with matching static getters.
 */
package com.velnerex.zesthome.entities.request;

public class CreatePhoneCodeEntity {
    private String mobileNumber;
    /**
     * Not checked against the constants below; any int passed to the constructor or setter is kept
     * as is.
     */
    private int sendType;
    private String captcha;//        获取非注册验证码时 图形验证码

    //验证类型
    public static final int TYPE_REGISTER = 1;//注册
    public static final int TYPE_FIND_PWD = 2;//找回登录密码
    public static final int TYPE_FAST_LOGIN = 3;//快捷登录
    public static final int TYPE_GIFT = 11;//领取礼品
    public static final int TYPE_SHENJUAN = 12;//领取电子券
    public static final int TYPE_NO_CHECK = 30;//获取非注册验证码

    /**
     * Stores the three arguments unchanged, with no null or format checks.
     */
    public CreatePhoneCodeEntity(String mobileNumber, int sendType, String captcha) {
        this.mobileNumber = mobileNumber;
        this.sendType = sendType;
        this.captcha = captcha;
    }

    /**
     * Each static getter returns its public constant unchanged, so getTypeFastLogin() and
     * TYPE_FAST_LOGIN both give 3.
     */
    public static int getTypeFastLogin() {
        return TYPE_FAST_LOGIN;
    }

    public static int getTypeFindPwd() {
        return TYPE_FIND_PWD;
    }

    public static int getTypeGift() {
        return TYPE_GIFT;
    }

    public static int getTypeNoCheck() {
        return TYPE_NO_CHECK;
    }

    public static int getTypeRegister() {
        return TYPE_REGISTER;
    }

    public static int getTypeShenjuan() {
        return TYPE_SHENJUAN;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSendType() {
        return sendType;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
