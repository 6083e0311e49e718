/*
 * Generic response holding the resp payload plus success and total values, on top of the fields of
 * RespHttpResponseBase; Gson fills it when RespGsonResponseConverter parses a body, and that
 * converter swaps a null resp for an empty Object through setResp.
 */
package com.velnerex.zesthome.manager.http.httpresp.resp;

/**
 * API请求返回结构体。
 *
 */

public class RespHttpResponse<T> extends RespHttpResponseBase{

    private T resp;

    private boolean success;

    private int total;

    public T getResp() {
        return resp;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResp(T resp) {
        this.resp = resp;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
