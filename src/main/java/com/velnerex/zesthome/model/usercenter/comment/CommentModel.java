package com.velnerex.zesthome.model.usercenter.comment;

import com.velnerex.zesthome.entities.CommentListEntity;
import com.velnerex.zesthome.entities.request.SendCommentBody;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.manager.http.ResponseTransformers;

/**
 * 我的评价: the ordered products already commented on and those still waiting for a comment.
 */
public interface CommentModel extends ResponseTransformers {

    /**
     * One page (from 1) of the user's order comments; type "1" lists the published ones, "0" the
     * ones still to write.
     */
    void loadComments(String type, int page, HttpCallback<CommentListEntity> callback);

    /**
     * 晒单: publishes the comment for one ordered product.
     */
    void sendComment(SendCommentBody body, HttpCallback<String> callback);
}
