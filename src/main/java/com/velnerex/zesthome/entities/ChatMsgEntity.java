/*
 * Plain mutable holder whose fields start at Java defaults, so a new message is a left-side text
 * (type 0, senderId 0) with null content and no bounds until set.
 */
package com.velnerex.zesthome.entities;

import android.graphics.Rect;

/**
 * 一条聊天消息. type 0 is text, 1 an image (content is its address), 2 voice; senderId 0 shows on
 * the left, any other on the right. bounds is the image's place on screen, set by ChatActivity
 * before a zoom; it is not part of the message data.
 */
public class ChatMsgEntity {
    private int type;
    private String content;
    private long senderId;
    private Rect bounds;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public Rect getBounds() {
        return bounds;
    }

    /**
     * The Rect passed in is stored as the same object, so later changes to it by the caller show
     * through getBounds.
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
