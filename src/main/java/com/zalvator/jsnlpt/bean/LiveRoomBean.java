/*
 * Holds the details of one live room as plain mutable fields. Each field is read and written
 * through a matching getter and setter, with no checks or conversion.
 */
package com.zalvator.jsnlpt.bean;

public class LiveRoomBean {
    private String ccId;
    private String desc;
    /**
     * Kept as an int rather than a boolean, so any integer can be stored; an unset value reads as
     * 0.
     */
    private int hasAuthCode;
    private int joinCount;
    private String roomId;
    /**
     * The start time is stored as text; nothing here parses or validates its format.
     */
    private String startTime;
    /**
     * Primitive int, so a bean whose status was never set reports 0, the same as an explicit 0.
     */
    private int status;
    private String templateType;
    private String title;

    public String getCcId() {
        return ccId;
    }

    public String getDesc() {
        return desc;
    }

    public int getHasAuthCode() {
        return hasAuthCode;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTitle() {
        return title;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasAuthCode(int hasAuthCode) {
        this.hasAuthCode = hasAuthCode;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
