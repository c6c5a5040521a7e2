/*
 * Groups two lists for a learning plan: schedule entries typed by the nested ProgramBean, and
 * course entries typed by CourseBean from TrainingScheduleBean. Both nested classes here are plain
 * field holders whose getters return what their setters stored. The nested CourseBean declared in
 * this file is a separate type from the one the second list holds, so setting fields on one does
 * not affect the other.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

public class LearnPlanBean {
    /**
     * Both lists start as null and stay that way until a setter runs, so callers iterating them
     * must check for null first.
     */
    private List<ProgramBean> myScheduleResList;
    private List<TrainingScheduleBean.CourseBean> myTrainingCourseListResList;

    public List<ProgramBean> getMyScheduleResList() {
        return myScheduleResList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made to the returned list show up in
     * later calls to this getter.
     */
    public List<TrainingScheduleBean.CourseBean> getMyTrainingCourseListResList() {
        return myTrainingCourseListResList;
    }

    /**
     * Keeps the caller's list reference, so the caller and this bean then share one list.
     */
    public void setMyScheduleResList(List<ProgramBean> myScheduleResList) {
        this.myScheduleResList = myScheduleResList;
    }

    public void setMyTrainingCourseListResList(List<TrainingScheduleBean.CourseBean> myTrainingCourseListResList) {
        this.myTrainingCourseListResList = myTrainingCourseListResList;
    }

    /**
     * A schedule entry holding identifiers, names, times as Strings and numeric codes. isTop is an
     * Integer and may be null, while status and trainingWay are ints and default to 0.
     */
    public static class ProgramBean {
        private String courseName;
        private String coverImageUrl;
        private String id;
        private Integer isTop;
        private String liveId;
        private String orgName;
        private int status;
        private String teacherName;

        public String getCourseName() {
            return courseName;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getId() {
            return id;
        }

        /**
         * May return null, and assigning the result straight to an int throws NullPointerException
         * when the field was never set or was set to null.
         */
        public Integer getIsTop() {
            return isTop;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getOrgName() {
            return orgName;
        }

        /**
         * As a primitive int, an unset status reads as 0, indistinguishable from a stored 0.
         */
        public int getStatus() {
            return status;
        }

        public String getTeacherName() {
            return teacherName;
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

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsTop(Integer isTop) {
            this.isTop = isTop;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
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

        /**
         * These four fields follow the methods in source order, which has no effect on behaviour.
         */
        private String trainingEndTime;
        private String trainingProgramsId;
        private String trainingStartTime;
        private int trainingWay;
    }

    /**
     * A course entry with identifiers, times, progress and finish state, all kept as Strings with
     * no conversion.
     */
    public static class CourseBean {
        private String courseCoverUrl;
        private String courseId;
        private String courseName;
        private String courseProgress;
        private String id;
        private String isFinish;
        private String orgName;
        private String teacherName;
        private String trainingEndTime;

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * courseProgress is a String, so the caller has to parse any numeric progress and also
         * handle null.
         */
        public String getCourseProgress() {
            return courseProgress;
        }

        public String getId() {
            return id;
        }

        /**
         * This is a String, not a boolean, and the value is returned exactly as stored, with no
         * interpretation.
         */
        public String getIsFinish() {
            return isFinish;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTrainingEndTime() {
            return trainingEndTime;
        }

        /**
         * trainingProgramsId and trainingScheduleId are independent; no method checks them against
         * each other or against id.
         */
        public String getTrainingProgramsId() {
            return trainingProgramsId;
        }

        public String getTrainingScheduleId() {
            return trainingScheduleId;
        }

        public String getTrainingStartTime() {
            return trainingStartTime;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseProgress(String courseProgress) {
            this.courseProgress = courseProgress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTrainingEndTime(String trainingEndTime) {
            this.trainingEndTime = trainingEndTime;
        }

        public void setTrainingProgramsId(String trainingProgramsId) {
            this.trainingProgramsId = trainingProgramsId;
        }

        public void setTrainingScheduleId(String trainingScheduleId) {
            this.trainingScheduleId = trainingScheduleId;
        }

        public void setTrainingStartTime(String trainingStartTime) {
            this.trainingStartTime = trainingStartTime;
        }

        /**
         * Three ids and a start time declared after the methods; they are null until set.
         */
        private String trainingProgramsId;
        private String trainingScheduleId;
        private String trainingStartTime;
    }
}
