/*
 * Status part of a response; an int code left out of the answer stays 0, the success value, so it
 * reads as success.
 */
package com.velnerex.zesthome.manager.http.httpresp.data;

/**
 * API请求返回结构体：code 与 msg，code 为 0 表示成功。
 */
public class DataHttpResponseBase {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
