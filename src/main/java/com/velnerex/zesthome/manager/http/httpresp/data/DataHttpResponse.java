/*
 * Adds the typed payload data to the base's code and msg; data stays null when absent.
 */
package com.velnerex.zesthome.manager.http.httpresp.data;

/**
 * API请求返回结构体：code/msg/data。
 */
public class DataHttpResponse<T> extends DataHttpResponseBase {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
