/*
 * Holds one message entry as plain mutable fields. Each getter and setter stores and returns its
 * value unchanged.
 */
package com.zalvator.jsnlpt.bean;

public class MessageListBean {
    private String baseName;
    private String content;
    private String createdBy;
    /**
     * dictionaryValue and msgDictionaryId are both plain strings, and nothing here links one to
     * the other; keeping them consistent is up to whoever fills the bean.
     */
    private String dictionaryValue;
    private String id;
    private String msgDictionaryId;
    /**
     * Stored as an int, not a boolean, so any integer is accepted; an unset flag reads as 0.
     */
    private int readFlag;
    /**
     * The send time is kept as text and is never parsed here.
     */
    private String sendTime;
    private String title;

    public String getBaseName() {
        return baseName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public String getId() {
        return id;
    }

    public String getMsgDictionaryId() {
        return msgDictionaryId;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgDictionaryId(String msgDictionaryId) {
        this.msgDictionaryId = msgDictionaryId;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
