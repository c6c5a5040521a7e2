/*
 * Holds four mutable values: a current time string, an id, a training programs id and an int type,
 * each with a plain getter and setter.
 */
package com.zalvator.jsnlpt.bean;

public class ScanBean {
    private String currentTime;
    private String id;
    private String trainingProgramsId;
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int type;

    public String getCurrentTime() {
        return currentTime;
    }

    public String getId() {
        return id;
    }

    public String getTrainingProgramsId() {
        return trainingProgramsId;
    }

    public int getType() {
        return type;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTrainingProgramsId(String trainingProgramsId) {
        this.trainingProgramsId = trainingProgramsId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
