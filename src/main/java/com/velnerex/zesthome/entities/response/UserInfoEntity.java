/*
 * Holds a user profile: alias, birthday, creation time, email, two head image links, a numeric id,
 * a shown mobile number, name, sex, phone, user id, user name and rank. It is a serializable bean
 * whose accessors store and return values unchanged. Only id is numeric; everything else, dates
 * included, is kept as text.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private String alias;
    /**
     * Birthday and creation time are text, so date logic needs parsing by the caller.
     */
    private String birthday;
    private String create_time;
    private String email;
    private String head_img;
    private String head_imghalf;
    /**
     * A primitive long, so a profile without an id reads back as 0, not null.
     */
    private long id;
    private String mobile_show;
    private String name;
    private String sex;
    private String tele;
    /**
     * A second identifier kept as text beside the numeric id; the class does not keep the two in
     * agreement.
     */
    private String user_id;
    private String user_name;
    private String user_rank;

    public String getAlias() {
        return alias;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEmail() {
        return email;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHead_imghalf() {
        return head_imghalf;
    }

    /**
     * Returns the primitive id; 0 is what an unset id looks like.
     */
    public long getId() {
        return id;
    }

    public String getMobile_show() {
        return mobile_show;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getTele() {
        return tele;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHead_imghalf(String head_imghalf) {
        this.head_imghalf = head_imghalf;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile_show(String mobile_show) {
        this.mobile_show = mobile_show;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }
}
