/*
 * Holds one points record: a training name and base name, a score kept as a String, a remark and
 * an int trainingWay, all set and read without checks.
 */
package com.zalvator.jsnlpt.bean;

public class LearnPointBean {
    private String baseName;
    private String remark;
    private String score;
    private String trainingName;
    /**
     * Because this is an int, it reads as 0 until setTrainingWay is called.
     */
    private int trainingWay;

    public String getBaseName() {
        return baseName;
    }

    public String getRemark() {
        return remark;
    }

    public String getScore() {
        return score;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public int getTrainingWay() {
        return trainingWay;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setTrainingWay(int trainingWay) {
        this.trainingWay = trainingWay;
    }
}
