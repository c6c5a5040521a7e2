/*
 * Holds the details of one live session as mutable fields. Ids, names, counts and times are mostly
 * Strings, with liveCategory and status as ints, and getters and setters pass values through
 * unchanged.
 */
package com.zalvator.jsnlpt.bean;

public class LiveDetailBean {
    /**
     * anchorId and anchorName are independent fields, so setting one does not update the other.
     */
    private String anchorId;
    private String anchorName;
    /**
     * authCode is stored and returned as given, and this class applies no checks to it.
     */
    private String authCode;
    /**
     * countView is a String here, while LiveItemBean.LiveBean declares countView as an int, so
     * code moving data between the two types must convert it.
     */
    private String countView;
    private String cover;
    private String createTime;
    /**
     * delete is held as a String and returned exactly as set, with no boolean interpretation.
     */
    private String delete;
    private String desc;
    /**
     * duration and durationAvgView are Strings, and no method derives one from the other or from
     * the start and end times.
     */
    private String duration;
    private String durationAvgView;
    private String endTime;
    private String id;
    /**
     * liveCategory and status are primitive ints and read 0 until set, unlike the String fields,
     * which read null.
     */
    private int liveCategory;
    private String orgId;
    /**
     * reviewHas and templateType are Strings in this class but ints in LiveItemBean.LiveBean, so
     * the same names carry different types across the two beans.
     */
    private String reviewHas;
    /**
     * startTime, endTime, createTime and updateTime are stored as unparsed Strings, so no ordering
     * or format is checked.
     */
    private String startTime;
    private int status;
    private String templateType;
    private String timesView;
    private String title;
    private String updateTime;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getCountView() {
        return countView;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelete() {
        return delete;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationAvgView() {
        return durationAvgView;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReviewHas() {
        return reviewHas;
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

    public String getTimesView() {
        return timesView;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCountView(String countView) {
        this.countView = countView;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationAvgView(String durationAvgView) {
        this.durationAvgView = durationAvgView;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveCategory(int liveCategory) {
        this.liveCategory = liveCategory;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReviewHas(String reviewHas) {
        this.reviewHas = reviewHas;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts any int without validation.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTimesView(String timesView) {
        this.timesView = timesView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
