/*
 * Plain Serializable holder of one system message; MessageDetailActivity receives a serialized
 * copy, so marking that copy read leaves the instance in the list unchanged.
 */
package com.velnerex.zesthome.entities.response;

import java.io.Serializable;

/**
 * 系统消息. status "0" is unread and "1" read; id is what apiUpdateMessageStatus takes.
 * Serializable: MessageDetailActivity receives it as an Intent extra.
 */
public class SysMsgEntity implements Serializable {
    private String id;
    private String type;
    private String message;
    /**
     * Text, so compare with "0".equals(status) rather than ==; a null status matches neither "0"
     * nor "1".
     */
    private String status;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
