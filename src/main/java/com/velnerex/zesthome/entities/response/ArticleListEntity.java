/*
 * Holds one article record as nineteen String fields, including counts, times and flags, with a
 * getter and setter for each and no logic between them. It implements Serializable, so instances
 * can be written to an object stream or passed where a Serializable is required.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class's shape, so adding, removing
 * or retyping a field changes it and data serialized from the old shape will not read back.
 */
public class ArticleListEntity implements Serializable {

    private String alias;
    private String article_url;
    private String author;
    private String cat_code;
    private String cat_name;
    private String content;
    /**
     * A String, not a date type; any parsing or formatting is left to callers.
     */
    private String create_time;
    private String id;
    private String image_url;
    /**
     * Counts are kept as text, so adding to like_count or view_count means parsing first; for
     * example "12" must become 12 before adding one.
     */
    private String like_count;
    private String name;
    private String second_name;
    /**
     * The three seo_ fields are independent Strings with no length or content checks.
     */
    private String seo_description;
    private String seo_keywords;
    private String seo_title;
    /**
     * Kept as text rather than a boolean, so callers must compare against whatever string values
     * it carries.
     */
    private String show;
    /**
     * Separate from image_url; each field is set on its own and neither falls back to the other.
     */
    private String small_img;
    private String tag;
    private String view_count;

    public String getAlias() {
        return alias;
    }

    public String getArticle_url() {
        return article_url;
    }

    public String getAuthor() {
        return author;
    }

    public String getCat_code() {
        return cat_code;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getName() {
        return name;
    }

    public String getSecond_name() {
        return second_name;
    }

    public String getSeo_description() {
        return seo_description;
    }

    public String getSeo_keywords() {
        return seo_keywords;
    }

    public String getSeo_title() {
        return seo_title;
    }

    public String getShow() {
        return show;
    }

    public String getSmall_img() {
        return small_img;
    }

    public String getTag() {
        return tag;
    }

    public String getView_count() {
        return view_count;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCat_code(String cat_code) {
        this.cat_code = cat_code;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }

    public void setSeo_keywords(String seo_keywords) {
        this.seo_keywords = seo_keywords;
    }

    public void setSeo_title(String seo_title) {
        this.seo_title = seo_title;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }
}
