/*
 * Pairs an int error with a list of MbPlanDetailEntity records in msg; error is 0 and msg null
 * until set.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class MbPlanDetailAllEntity {
    int error;
    List<MbPlanDetailEntity> msg;

    public int getError() {
        return error;
    }

    public List<MbPlanDetailEntity> getMsg() {
        return msg;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMsg(List<MbPlanDetailEntity> msg) {
        this.msg = msg;
    }
}
