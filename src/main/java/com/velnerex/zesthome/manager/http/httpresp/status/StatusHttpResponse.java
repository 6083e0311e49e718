/*
 * Here msg carries the typed payload T rather than a message text; status comes from the base.
 */
package com.velnerex.zesthome.manager.http.httpresp.status;

/**
 * API请求返回结构体：status 与 msg，msg 即返回的数据。
 */
public class StatusHttpResponse<T> extends StatusHttpResponseBase {

    private T msg;

    public T getMsg() {
        return msg;
    }

    public void setMsg(T msg) {
        this.msg = msg;
    }
}
