/*
 * Callback contract for a product comment screen: it supplies the product id, then receives the
 * first page of comments, further pages to append, an empty-state message, a load error or a
 * network failure.
 */
package com.velnerex.zesthome.view.product.detail;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.ProDetailCommentListEntity;

public interface ProductCommentView extends BaseView {
    /**
     * 商品ID
     */
    String getProductId();

    /**
     * 评论列表
     */
    void showComments(ProDetailCommentListEntity data);

    /**
     * 评论加载失败
     */
    void showCommentError(String message);

    /**
     * 追加评论
     */
    void appendComments(ProDetailCommentListEntity data);

    /**
     * 更多评论
     */
    void showCommentEmpty(String message);

    void showNetError();
}
