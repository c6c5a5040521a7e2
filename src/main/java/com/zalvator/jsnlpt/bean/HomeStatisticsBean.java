/*
 * Holds five totals as Strings, each with a plain getter and setter; no field is computed from
 * another.
 */
package com.zalvator.jsnlpt.bean;

public class HomeStatisticsBean {
    /**
     * Totals are text, not numbers, so comparing or summing them needs parsing, and an unset one
     * reads null rather than 0. Nothing here ties beTrainingUser to totalTrainingUser.
     */
    private String totalUser;
    private String totalBase;
    private String totalTraining;
    private String beTrainingUser;
    private String totalTrainingUser;

    public String getBeTrainingUser() {
        return beTrainingUser;
    }

    public String getTotalBase() {
        return totalBase;
    }

    public String getTotalTraining() {
        return totalTraining;
    }

    public String getTotalTrainingUser() {
        return totalTrainingUser;
    }

    public String getTotalUser() {
        return totalUser;
    }

    public void setBeTrainingUser(String beTrainingUser) {
        this.beTrainingUser = beTrainingUser;
    }

    public void setTotalBase(String totalBase) {
        this.totalBase = totalBase;
    }

    public void setTotalTraining(String totalTraining) {
        this.totalTraining = totalTraining;
    }

    public void setTotalTrainingUser(String totalTrainingUser) {
        this.totalTrainingUser = totalTrainingUser;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }
}
