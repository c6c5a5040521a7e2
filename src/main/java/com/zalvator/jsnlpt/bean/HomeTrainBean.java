/*
 * Holds one training record as plain mutable state. Each private field is read by its getter and
 * replaced by its setter, with no checks, conversion or derived values between them.
 */
package com.zalvator.jsnlpt.bean;

public class HomeTrainBean {
    private String address;
    /**
     * Stored as a primitive int, so a bean whose setter was never called reports 0 here, the same
     * as an explicit 0. The same holds for trainingStatus and trainingWay.
     */
    private int applyFlag;
    private String baseId;
    /**
     * browseCount, commentScore, enrollCount and score are kept as Strings, so a caller doing
     * arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String browseCount;
    private String commentScore;
    private String coverImageUrl;
    private String enrollCount;
    /**
     * The enrollment and training times, like publishTime, are plain Strings. Nothing here parses
     * or orders them, so a start later than its end is stored as given.
     */
    private String enrollEndTime;
    private String enrollStartTime;
    /**
     * id and baseId are separate identifiers; no method links or compares them.
     */
    private String id;
    /**
     * This is a String rather than a boolean, so any text, including null, can be stored, and
     * callers must compare it against whatever values they expect.
     */
    private String isTrainingBeforeEnroll;
    private String keyDesc;
    private String keyTitle;
    private String publishTime;
    private String score;
    private String trainingEndTime;
    private String trainingIntroduce;
    private String trainingName;
    private String trainingStartTime;
    private int trainingStatus;
    private int trainingWay;

    /**
     * Getters return the stored reference or value directly, so a String field that was never set
     * returns null.
     */
    public String getAddress() {
        return address;
    }

    public int getApplyFlag() {
        return applyFlag;
    }

    public String getBaseId() {
        return baseId;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getEnrollCount() {
        return enrollCount;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public String getId() {
        return id;
    }

    public String getIsTrainingBeforeEnroll() {
        return isTrainingBeforeEnroll;
    }

    public String getKeyDesc() {
        return keyDesc;
    }

    public String getKeyTitle() {
        return keyTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getScore() {
        return score;
    }

    public String getTrainingEndTime() {
        return trainingEndTime;
    }

    public String getTrainingIntroduce() {
        return trainingIntroduce;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getTrainingStartTime() {
        return trainingStartTime;
    }

    public int getTrainingStatus() {
        return trainingStatus;
    }

    public int getTrainingWay() {
        return trainingWay;
    }

    /**
     * Setters overwrite the field unconditionally, accepting null and empty strings alike.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyFlag(int applyFlag) {
        this.applyFlag = applyFlag;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setEnrollCount(String enrollCount) {
        this.enrollCount = enrollCount;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTrainingBeforeEnroll(String isTrainingBeforeEnroll) {
        this.isTrainingBeforeEnroll = isTrainingBeforeEnroll;
    }

    public void setKeyDesc(String keyDesc) {
        this.keyDesc = keyDesc;
    }

    public void setKeyTitle(String keyTitle) {
        this.keyTitle = keyTitle;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTrainingEndTime(String trainingEndTime) {
        this.trainingEndTime = trainingEndTime;
    }

    public void setTrainingIntroduce(String trainingIntroduce) {
        this.trainingIntroduce = trainingIntroduce;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setTrainingStartTime(String trainingStartTime) {
        this.trainingStartTime = trainingStartTime;
    }

    /**
     * There is no range check: any int, including a negative value, is kept and returned unchanged
     * by getTrainingStatus.
     */
    public void setTrainingStatus(int trainingStatus) {
        this.trainingStatus = trainingStatus;
    }

    public void setTrainingWay(int trainingWay) {
        this.trainingWay = trainingWay;
    }
}
