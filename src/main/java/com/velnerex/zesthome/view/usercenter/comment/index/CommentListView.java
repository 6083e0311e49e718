/*
 * Callbacks a presenter uses to drive a comment list screen: full loads, appended pages, empty and
 * error states, the end of paging, and which tab the list belongs to.
 */
package com.velnerex.zesthome.view.usercenter.comment.index;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.CommentEntity;

import java.util.List;

public interface CommentListView extends BaseView {

    int getTabPosition();

    void showComments(int count, List<CommentEntity> entities);

    void showError(String message);

    void appendComments(List<CommentEntity> entities);

    void showEmpty();

    void showMessage(String msg);

    void finishLoadMore();
}
