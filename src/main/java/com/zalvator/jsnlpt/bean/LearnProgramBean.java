/*
 * Holds one training program entry: identifiers, name, address and start and end times as Strings,
 * plus three int codes, each passed straight through its getter and setter.
 */
package com.zalvator.jsnlpt.bean;

public class LearnProgramBean {
    private String address;
    /**
     * id and trainingProgramsId are distinct fields, and nothing here requires them to match or
     * differ.
     */
    private String id;
    /**
     * learnStatus and status are separate fields with separate setters. Changing one leaves the
     * other as it was, and both read 0 until set.
     */
    private int learnStatus;
    private int status;
    /**
     * The start and end times are unparsed Strings, so no ordering between them is enforced.
     */
    private String trainingEndTime;
    private String trainingName;
    private String trainingProgramsId;
    private String trainingStartTime;
    private int trainingWay;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getTrainingEndTime() {
        return trainingEndTime;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getTrainingProgramsId() {
        return trainingProgramsId;
    }

    public String getTrainingStartTime() {
        return trainingStartTime;
    }

    public int getTrainingWay() {
        return trainingWay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrainingEndTime(String trainingEndTime) {
        this.trainingEndTime = trainingEndTime;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setTrainingProgramsId(String trainingProgramsId) {
        this.trainingProgramsId = trainingProgramsId;
    }

    public void setTrainingStartTime(String trainingStartTime) {
        this.trainingStartTime = trainingStartTime;
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public void setTrainingWay(int trainingWay) {
        this.trainingWay = trainingWay;
    }
}
