/*
 * Plain Serializable holder; cat_id and cat_name come from the category answer, while img stays
 * null until the presenter sets it, so a screen shown before that step has no picture.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * 文章分类. img is not sent with the category: HomeConsultPresenter fills it from the advert whose url
 * equals cat_id. Serializable: it travels in Bundles and Intents.
 */
public class ArticleCategoryEntity implements Serializable {
    private String cat_id;
    private String cat_name;
    private String img;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
