/*
 * Holder of the profile fields for one update; set only those being changed, because
 * UserRepository drops null fields from the form and the server then receives nothing for them.
 */
package com.velnerex.zesthome.entities.request;

/**
 * Profile fields for zmall/user/update. UserRepository posts each as a form field of the same
 * name; a null field is left out of the form.
 */
public class UpdateUserBody {
    private String alias;               //昵称
    private String name;                //真实姓名
    private String email;               //邮箱
    /**
     * Text, not a number or a boolean: the form carries the characters "1" or "0" as given.
     */
    private String sex;                 //性别: "1" 男, "0" 女
    /**
     * Keeps its underscore because the field name is also the form field name posted for it.
     */
    private String head_img;            //头像地址
    private String birthday;            //生日
    /**
     * Sent as its own form field like the others, so leaving it null keeps the stored number out
     * of the update.
     */
    private String mobileNumber;        //手机号

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
