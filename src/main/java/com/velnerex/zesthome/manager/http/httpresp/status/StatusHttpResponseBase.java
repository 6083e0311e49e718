/*
 * Holds the status as raw text; isStatus accepts only "1" or "true" exactly, so null, "0" or
 * "TRUE" all count as failure.
 */
package com.velnerex.zesthome.manager.http.httpresp.status;

/**
 * API请求返回结构体。
 *
 */

public class StatusHttpResponseBase {

    private String status;

    public boolean isStatus() {
        return "1".equals(status) || "true".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
