/*
 * Holds one message with title, content, status, send time, sender and receiver. Its getters use
 * names of their own: getMsgId returns id, getIntro returns content and getTime returns sendTime.
 */
package com.elvedex.huodi.db.entity;

/**
 * 一条消息
 */
public class MessageEntity {
    private String id;
    private String title;
    private String content;
    private String status;
    /**
     * Kept as the raw string given to setSendTime, and getTime returns it without formatting.
     */
    private String sendTime;
    private String receiver;
    private String sender;

    public String getMsgId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
