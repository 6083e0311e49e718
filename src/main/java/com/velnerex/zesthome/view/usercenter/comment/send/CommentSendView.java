/*
 * Contract between the comment-sending screen and its presenter: the view supplies the comment
 * entity, rating, text and chosen photos, and receives the send and progress callbacks.
 */
package com.velnerex.zesthome.view.usercenter.comment.send;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.view.usercenter.comment.send.activity.SelectedPhoto;

import java.util.List;

public interface CommentSendView extends BaseView {

    CommentEntity getEntity();

    int getRating();

    String getContent();

    List<SelectedPhoto> getSelectedImages();

    void onSendStart();

    void onSendSucceeded();

    void showProgress();

    void hideProgress();
}
