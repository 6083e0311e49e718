/*
 * Three plain text fields with getters and setters; no serialVersionUID is declared, so Java
 * derives one from the class shape, and changing the fields breaks reading copies serialized with
 * the old shape.
 */
package com.velnerex.zesthome.entities;

import java.io.Serializable;

/**
 * SEO texts of a filter result page (SiftResultEntity.seoInfo). No screen reads them yet.
 * Serializable because SiftResultEntity is.
 */
public class SeoInfoEntity implements Serializable {
    private String title;
    private String keywords;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
