/*
 * Two-field request body for the check-code login; the field names are the JSON keys, so renaming
 * either changes what is sent.
 */
package com.velnerex.zesthome.entities.request;

/**
 * JSON body of the check-code login (zmall/user/autoRegister).
 */
public class LoginBody {
    private String mobileNumber;        //手机号
    private String checkcode;           //短信验证码

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCheckcode() {
        return checkcode;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }
}
