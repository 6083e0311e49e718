/*
 * Status part of the other wrapper style; msgCode is text, so check it with "1".equals(msgCode),
 * which is also false when it is missing.
 */
package com.velnerex.zesthome.manager.http.httpresp.resp;

/**
 * API请求返回结构体：msgCode 与 msg，msgCode 为 "1" 表示成功。
 */
public class RespHttpResponseBase {

    private String msgCode;

    private String msg;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
