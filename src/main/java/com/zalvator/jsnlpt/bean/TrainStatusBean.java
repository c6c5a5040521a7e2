/*
 * Pairs an int status with a training programs id string, both changeable through the setters; an
 * unset status reads as 0.
 */
package com.zalvator.jsnlpt.bean;

public class TrainStatusBean {
    private int status;
    private String trainingProgramsId;

    public int getStatus() {
        return status;
    }

    public String getTrainingProgramsId() {
        return trainingProgramsId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrainingProgramsId(String trainingProgramsId) {
        this.trainingProgramsId = trainingProgramsId;
    }
}
