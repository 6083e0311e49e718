/*
 * Plain Serializable holder of one service guarantee; the whole object, content included, is
 * serialized into the Intent extra, so long HTML makes that extra large.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * 商品服务保障: name and icon (small_img) for the list row, content (HTML) for QualityActivity.
 * Serializable: it travels to QualityActivity as an Intent extra.
 */
public class ProductDetailQulitiesEntity implements Serializable {
    private String name;
    private String small_img;
    /**
     * Markup, so it needs an HTML renderer rather than a plain text view.
     */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
