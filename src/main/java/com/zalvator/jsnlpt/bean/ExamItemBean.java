/*
 * Mutable holder for one exam entry, grouping the ids and names of the paper, base and training
 * schedule with score and timing values. Every numeric field is a boxed Integer, so each reads
 * null until set and the setters accept null. Callers that unbox for int arithmetic or comparisons
 * must check for null first. Scores are Strings and must be parsed before being compared or added.
 */
package com.zalvator.jsnlpt.bean;

public class ExamItemBean {

    private String baseId;
    private String baseName;
    private String examPaperId;
    /**
     * Null when unset, which is distinct from any numeric status. A switch on it unboxes, so it
     * throws NullPointerException for null.
     */
    private Integer status;
    private String examPaperName;
    private String myExamPaperId;
    private String myScore;
    private String paperScore;
    /**
     * testMinute, timeLeft and useTotalTime carry no unit in the code, and nothing here keeps
     * timeLeft within testMinute or relates the three.
     */
    private Integer testMinute;
    private Integer timeLeft;
    private String trainingScheduleId;
    private String trainingScheduleName;
    private Integer useTotalTime;

    public String getBaseId() {
        return baseId;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public String getMyExamPaperId() {
        return myExamPaperId;
    }

    public String getMyScore() {
        return myScore;
    }

    public String getPaperScore() {
        return paperScore;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTestMinute() {
        return testMinute;
    }

    public Integer getTimeLeft() {
        return timeLeft;
    }

    public String getTrainingScheduleId() {
        return trainingScheduleId;
    }

    public String getTrainingScheduleName() {
        return trainingScheduleName;
    }

    public Integer getUseTotalTime() {
        return useTotalTime;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public void setMyExamPaperId(String myExamPaperId) {
        this.myExamPaperId = myExamPaperId;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public void setPaperScore(String paperScore) {
        this.paperScore = paperScore;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTestMinute(Integer testMinute) {
        this.testMinute = testMinute;
    }

    public void setTimeLeft(Integer timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setTrainingScheduleId(String trainingScheduleId) {
        this.trainingScheduleId = trainingScheduleId;
    }

    public void setTrainingScheduleName(String trainingScheduleName) {
        this.trainingScheduleName = trainingScheduleName;
    }

    public void setUseTotalTime(Integer useTotalTime) {
        this.useTotalTime = useTotalTime;
    }
}
