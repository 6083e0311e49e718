/*
 * Six independent String fields hold a title, content, an icon and a button's text, type and
 * content, with no checks. button_type is free text rather than an enum, so any value is kept and
 * code matching on it must handle unknown strings.
 */
package com.velnerex.zesthome.entities.response;

/**
 * A single instance sits in NearYearContentEntity.son_list; despite that field's name it is one
 * object, not a list.
 */
public class NearSortSonListEntity {
    private String button_content;
    private String button_text;
    private String button_type;
    private String content;
    private String img_icon;
    private String title;

    public String getButton_content() {
        return this.button_content;
    }

    public String getButton_text() {
        return this.button_text;
    }

    public String getButton_type() {
        return this.button_type;
    }

    public String getContent() {
        return this.content;
    }

    public String getImg_icon() {
        return this.img_icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_icon(String img_icon) {
        this.img_icon = img_icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
