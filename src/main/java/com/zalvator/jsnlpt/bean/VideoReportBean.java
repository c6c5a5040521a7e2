/*
 * Carries one playback report: the course, resource, schedule, session and training-program ids
 * plus the current time point. The constructor also fills in two device fields, so callers supply
 * only the playback data. Every field has a setter, so any value can still be replaced after
 * construction.
 */
package com.zalvator.jsnlpt.bean;

import com.zalvator.jsnlpt.util.AppGlobals;

import java.io.Serializable;

public class VideoReportBean implements Serializable {
    private String courseId;
    /**
     * Plain int with no unit conversion here. It holds whatever value the caller passed to the
     * constructor or to setCurrentTimePoint.
     */
    private int currentTimePoint;
    private String resourceId;
    private String scheduleId;
    private String sessionId;
    private String trainingProgramsId;
    private int deviceType;
    private String deviceModel;

    public String getCourseId() {
        return courseId;
    }


    public String getDeviceModel() {
        return deviceModel;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getCurrentTimePoint() {
        return currentTimePoint;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTrainingProgramsId() {
        return trainingProgramsId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }


    public void setCurrentTimePoint(int currentTimePoint) {
        this.currentTimePoint = currentTimePoint;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTrainingProgramsId(String trainingProgramsId) {
        this.trainingProgramsId = trainingProgramsId;
    }


    /**
     * All six playback values come straight from the arguments. deviceType is fixed at 3 for every
     * instance built here, and deviceModel is taken from AppGlobals.getDeviceId() at the moment of
     * construction. Both can still be overwritten through their setters.
     */
    public VideoReportBean(String courseId, int currentTimePoint, String resourceId, String scheduleId, String sessionId, String trainingProgramsId) {
        this.courseId = courseId;
        this.currentTimePoint = currentTimePoint;
        this.resourceId = resourceId;
        this.scheduleId = scheduleId;
        this.sessionId = sessionId;
        this.trainingProgramsId = trainingProgramsId;
        this.deviceType = 3;
        deviceModel = AppGlobals.getDeviceId();
    }
}
