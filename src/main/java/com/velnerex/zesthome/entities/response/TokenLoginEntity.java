/*
 * Holds a user's head image link and username from a token login, in package-private fields with
 * plain accessors.
 */
package com.velnerex.zesthome.entities.response;

public class TokenLoginEntity {
    String headImg;
    String username;

    public String getHeadImg() {
        return headImg;
    }

    public String getUsername() {
        return username;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
