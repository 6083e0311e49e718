/*
 * Plain holder of one product comment as sent; all scalar fields are text and the two image lists
 * arrive as parallel lists.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

/**
 * 商品评价: one comment of ProDetailCommentListEntity.list. score is an integer in text; img and
 * hd_img hold the thumbnails and their full-size versions in the same order.
 */
public class ProDetailCommentEntity {
    private String alias;
    /**
     * Avatar address of the commenter, shown beside alias.
     */
    private String head_img;
    private String content;
    /**
     * Text such as "4", so showing it as a number needs Integer.parseInt, which throws on null or
     * empty text.
     */
    private String score;
    private String color;
    /**
     * Kept as text as sent; nothing here parses or formats the time.
     */
    private String create_time;
    /**
     * img and hd_img pair by index, so the thumbnail at img position 2 opens hd_img position 2;
     * both stay null, not empty, when the answer leaves them out.
     */
    private List<String> img;
    private List<String> hd_img;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getHd_img() {
        return hd_img;
    }

    public void setHd_img(List<String> hd_img) {
        this.hd_img = hd_img;
    }
}
