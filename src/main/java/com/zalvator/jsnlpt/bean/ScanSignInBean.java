/*
 * Groups a sign-in record's names and its training time window as mutable fields. The getters and
 * setters pass values through unchanged.
 */
package com.zalvator.jsnlpt.bean;

public class ScanSignInBean {
    private String courseName;
    private String id;
    private String realName;
    /**
     * Start and end times are both strings, so nothing here checks that the end comes after the
     * start.
     */
    private String trainingEndTime;
    private String  trainingName;
    private String trainingStartTime;
    /**
     * An int code with no allowed range enforced here; an unset value reads as 0.
     */
    private int trainingWay;

    public String getCourseName() {
        return courseName;
    }

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getTrainingEndTime() {
        return trainingEndTime;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getTrainingStartTime() {
        return trainingStartTime;
    }

    public int getTrainingWay() {
        return trainingWay;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTrainingEndTime(String trainingEndTime) {
        this.trainingEndTime = trainingEndTime;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setTrainingStartTime(String trainingStartTime) {
        this.trainingStartTime = trainingStartTime;
    }

    public void setTrainingWay(int trainingWay) {
        this.trainingWay = trainingWay;
    }
}
