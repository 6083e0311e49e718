/*
 * Wraps an int countAll and a list of CommentEntity; the count is stored independently and is not
 * derived from the list's size.
 */
package com.velnerex.zesthome.entities;

import java.util.List;

public class CommentListEntity {

    private int countAll;
    private List<CommentEntity> list;

    public int getCountAll() {
        return countAll;
    }

    public List<CommentEntity> getList() {
        return list;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public void setList(List<CommentEntity> list) {
        this.list = list;
    }
}
