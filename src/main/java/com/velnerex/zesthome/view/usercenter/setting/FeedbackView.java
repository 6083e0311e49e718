/*
 * Contract for a feedback screen: it hands over the typed text and shows whether submitting it
 * worked.
 */
package com.velnerex.zesthome.view.usercenter.setting;

import com.velnerex.zesthome.base.BaseView;

public interface FeedbackView extends BaseView {
    String getContent();
    void showSubmitResult(boolean success);
}
