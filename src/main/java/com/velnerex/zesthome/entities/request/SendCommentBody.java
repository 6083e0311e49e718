/*
 * Carries one comment on an order entry: order and entry codes, a parent id, an image list, a
 * score, text, a product id and a show flag.
 */
package com.velnerex.zesthome.entities.request;

import java.util.List;

public class SendCommentBody {
   String  orderCode;//      订单code
   String  orderEntryCode;// 订单条目code
   String  parent_id;
  /**
   * The setter stores the caller's list reference, so later changes to that list show up in this
   * body.
   */
  List<String> images;//         图片列表
   /**
    * An int with no range check; if never set it stays 0.
    */
   int score;// 评论等级
   String  content;//        评论内容
   String  zmallProductId;
  /**
   * The explicit 0 equals Java's default for int, so a body built without setIsShow holds 0.
   */
  int isShow=0;//        默认0

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderEntryCode() {
        return orderEntryCode;
    }

    public String getParent_id() {
        return parent_id;
    }

    public int getScore() {
        return score;
    }

    public String getZmallProductId() {
        return zmallProductId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderEntryCode(String orderEntryCode) {
        this.orderEntryCode = orderEntryCode;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setZmallProductId(String zmallProductId) {
        this.zmallProductId = zmallProductId;
    }
}
