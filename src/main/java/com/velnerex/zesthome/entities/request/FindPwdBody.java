/*
 * Collects the fields of a password-recovery request: mobile, check code, send type, the new
 * password twice and a captcha, all set at once by the constructor.
 */
package com.velnerex.zesthome.entities.request;

public class FindPwdBody {
            String mobileNumber;
                 String checkCode;
                 /**
                  * A String here, unlike the int send type of CreatePhoneCodeEntity, so a constant
                  * must be turned into text: String.valueOf(CreatePhoneCodeEntity.TYPE_FIND_PWD)
                  * gives "2".
                  */
                 String sendType;
                 String password;
                 /**
                  * Nothing here compares it with password; the two are stored independently.
                  */
                 String confirmPwd;
                 String captcha;

    /**
     * Declaring this constructor removes the implicit no-arg one, so every instance starts with
     * all six values given.
     */
    public FindPwdBody(String mobileNumber, String checkCode, String sendType, String password, String confirmPwd, String captcha) {
        this.mobileNumber = mobileNumber;
        this.checkCode = checkCode;
        this.sendType = sendType;
        this.password = password;
        this.confirmPwd = confirmPwd;
        this.captcha = captcha;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getSendType() {
        return sendType;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
