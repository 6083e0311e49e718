/*
 * Declares the comment form's single publishing action. It takes no arguments because the view
 * supplies every input.
 */
package com.velnerex.zesthome.presenter.usercenter.comment;

import com.velnerex.zesthome.base.BasePresenter;

public interface CommentSendPresenter extends BasePresenter {
    /**
     * Publishes the comment once its photos are uploaded: rating, text and the uploaded photos'
     * addresses, for the ordered product the view holds.
     */
    void submit();
}
