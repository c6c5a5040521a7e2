/*
 * Groups two lists: schedule entries as TrainCourse rows and training entries as TrainList rows,
 * each a plain getter/setter holder. The outer class doesn't implement Serializable while both
 * nested row types do, so single rows can go through Java serialization but the holder itself
 * can't. Both lists start null and are stored and returned by reference.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;
import java.util.List;

public class HomeStudyPlanBean {

    /**
     * myScheduleList : 我的培训日程列表
     * myTrainingList : 我的培训
     */

    private List<TrainCourse> myScheduleList;
    private List<TrainList> myTrainingList;

    /**
     * Returns the stored list, not a copy. It is null until setMyScheduleList runs, so check it
     * before iterating.
     */
    public List<TrainCourse> getMyScheduleList() {
        return myScheduleList;
    }

    /**
     * Same as getMyScheduleList: the held list object, or null before its setter runs.
     */
    public List<TrainList> getMyTrainingList() {
        return myTrainingList;
    }

    /**
     * Keeps the caller's list object, so later edits the caller makes to it show up here.
     */
    public void setMyScheduleList(List<TrainCourse> myScheduleList) {
        this.myScheduleList = myScheduleList;
    }

    public void setMyTrainingList(List<TrainList> myTrainingList) {
            this.myTrainingList = myTrainingList;
    }

    /**
     * Start and end times are kept as Strings, so ordering or comparing them needs parsing by the
     * caller, and nothing checks that the end comes after the start. All fields are Strings or an
     * int, which Java serialization writes without extra work.
     */
    public static class TrainCourse implements Serializable{
        /**
         * courseId : 培训课程id
         * courseName : 培训课程名称
         * coverImageUrl : 课程封面地址
         * id : 主键id
         * liveId : 直播id
         * realName : 培训老师
         * trainingEndTime : 培训结束时间
         * trainingProgramsId : 项目Id
         * trainingStartTime : 培训开始时间
         * trainingWay : 培训方式
         */

        private String courseId;
        private String courseName;
        private String coverImageUrl;
        private String id;
        /**
         * Null when unset; nothing here ties it to trainingWay.
         */
        private String liveId;
        private String realName;
        private String trainingEndTime;
        private String trainingProgramsId;
        private String trainingStartTime;
        /**
         * Int code with no values enforced here; unset reads 0.
         */
        private int trainingWay;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getId() {
            return id;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getRealName() {
            return realName;
        }

        public String getTrainingEndTime() {
            return trainingEndTime;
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

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setTrainingEndTime(String trainingEndTime) {
            this.trainingEndTime = trainingEndTime;
        }

        public void setTrainingProgramsId(String trainingProgramsId) {
            this.trainingProgramsId = trainingProgramsId;
        }

        public void setTrainingStartTime(String trainingStartTime) {
            this.trainingStartTime = trainingStartTime;
        }

        public void setTrainingWay(int trainingWay) {
            this.trainingWay = trainingWay;
        }
    }

    /**
     * Serializable row whose four fields are all Strings, so it serializes as is.
     */
    public static class TrainList implements Serializable{
        /**
         * address : 地址
         * id : 主键id
         * trainingLearnProgress : 培训进度
         * trainingName : 培训名称
         */

        private String address;
        private String id;
        /**
         * Progress is text, not a number, so any comparison or arithmetic needs it parsed first;
         * it is null when unset.
         */
        private String trainingLearnProgress;
        private String trainingName;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getTrainingLearnProgress() {
            return trainingLearnProgress;
        }

        public String getTrainingName() {
            return trainingName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTrainingLearnProgress(String trainingLearnProgress) {
            this.trainingLearnProgress = trainingLearnProgress;
        }

        public void setTrainingName(String trainingName) {
            this.trainingName = trainingName;
        }
    }
}
