/*
 * Holds one message category with its name, a send time, a title and content, and an unread count.
 */
package com.elvedex.huodi.db.entity;

/**
 * 消息分类及未读数
 */
public class MessageType {
    private String id;
    private String typeName;
    private String sendTime;
    private String title;
    private String content;
    /**
     * A boxed Integer that stays null until setUnread is called, so check for null before unboxing
     * it to show a count or compare it with zero.
     */
    private Integer unread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getUnread() {
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }
}
