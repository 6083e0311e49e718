/*
 * Single-field Serializable holder; img stays null until set, and no serialVersionUID is declared.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * 商品详情 advert image (ProductEntity.advert_image_array); img is its address.
 * Serializable because ProductEntity is.
 */
public class ProDetailMaterialEntity implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
