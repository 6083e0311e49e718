/*
 * Holds a list of ProDetailCommentEntity items together with avg_score and sum_comments as
 * Strings. Neither string is computed from the list, so they can disagree with its size or
 * contents.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class ProDetailCommentListEntity {
    private String avg_score;
    private List<ProDetailCommentEntity> list;
    private String sum_comments;

    public String getAvg_score() {
        return this.avg_score;
    }

    public List<ProDetailCommentEntity> getList() {
        return this.list;
    }

    public String getSum_comments() {
        return this.sum_comments;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public void setList(List<ProDetailCommentEntity> list) {
        this.list = list;
    }

    public void setSum_comments(String sum_comments) {
        this.sum_comments = sum_comments;
    }
}
