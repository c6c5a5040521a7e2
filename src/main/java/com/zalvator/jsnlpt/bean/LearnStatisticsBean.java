/*
 * Holds four running totals as Strings, each written by its setter and read back unchanged by its
 * getter.
 */
package com.zalvator.jsnlpt.bean;

public class LearnStatisticsBean
{
    /**
     * The totals are Strings, not numbers, so summing or comparing them needs parsing by the
     * caller, and an unset total reads as null rather than 0.
     */
    private String totalAcquireCertificate;
    private String totalAcquireScore;
    private String totalAttendTraining;
    private String totalLFinishCourse;

    public String getTotalAcquireCertificate() {
        return totalAcquireCertificate;
    }

    public String getTotalAcquireScore() {
        return totalAcquireScore;
    }


    public String getTotalAttendTraining() {
        return totalAttendTraining;
    }

    public String getTotalLFinishCourse() {
        return totalLFinishCourse;
    }

    public void setTotalAcquireCertificate(String totalAcquireCertificate) {
        this.totalAcquireCertificate = totalAcquireCertificate;
    }

    public void setTotalAcquireScore(String totalAcquireScore) {
        this.totalAcquireScore = totalAcquireScore;
    }


    public void setTotalAttendTraining(String totalAttendTraining) {
        this.totalAttendTraining = totalAttendTraining;
    }

    public void setTotalLFinishCourse(String totalLFinishCourse) {
        this.totalLFinishCourse = totalLFinishCourse;
    }

}
