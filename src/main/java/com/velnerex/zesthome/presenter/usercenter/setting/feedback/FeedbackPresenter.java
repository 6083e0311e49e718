/*
 * Declares the feedback screen's single action. It takes no arguments because the text comes from
 * the view.
 */
package com.velnerex.zesthome.presenter.usercenter.setting.feedback;

import com.velnerex.zesthome.base.BasePresenter;

public interface FeedbackPresenter extends BasePresenter {
    /**
     * Sends the text the view holds; an empty text is refused before any request.
     */
    void submit();
}
