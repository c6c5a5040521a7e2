/*
 * Describes one training schedule entry together with its courses. The outer class holds the
 * schedule's times, way, status, organisation and people fields, and the nested CourseBean holds
 * each course's name, cover, teacher, score and position. Both are plain mutable holders with
 * getters and setters and no logic, so keeping the two levels consistent is left to whoever fills
 * them. Each CourseBean carries its own trainingProgramsId and trainingScheduleId, but nothing
 * here links those values to the outer id or trainingProgramsId.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

public class TrainingScheduleBean {
    private String avatar;
    /**
     * Null until setCourseList is called; getCourseList returns this same list, not a copy, so
     * edits made through the getter change this bean.
     */
    private List<CourseBean> courseList;
    private String courseName;
    private String coverImageUrl;
    private String dictionaryValue;
    private String id;
    private String liveId;
    private String orgName;
    private String realName;
    /**
     * Primitive int, so an unset schedule status reads as 0, the same as an explicit 0.
     */
    private int scheduleStatus;
    /**
     * Start and end times are kept as strings; nothing checks their format or that the end follows
     * the start.
     */
    private String trainingEndTime;
    private String trainingProgramsId;
    private String trainingStartTime;
    /**
     * An int code with no range enforced here; an unset value reads as 0.
     */
    private int trainingWay;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRealName() {
        return realName;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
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

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCourseList(List<CourseBean> courseList) {
        this.courseList = courseList;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested class, so course entries can be created on their own without an outer
     * TrainingScheduleBean instance.
     */
    public static class CourseBean {
        /**
         * browseCount is a String, not a number, so it must be parsed before any counting or
         * numeric comparison.
         */
        private String browseCount;
        private String courseCoverUrl;
        /**
         * courseId and id are separate strings, and the bean keeps both without relating them.
         */
        private String courseId;
        private String courseName;
        private String id;
        private String orgName;
        /**
         * score is likewise text, so two scores compared as strings are ordered by characters, not
         * by value.
         */
        private String score;
        /**
         * sortIndex is an int, so comparing it orders entries numerically, for example 2 before
         * 10; an unset value reads 0 and ties with an explicit 0.
         */
        private int sortIndex;
        private String teacherName;
        /**
         * These two ids are stored independently; nothing here checks that they match the outer
         * bean's trainingProgramsId or id.
         */
        private String trainingProgramsId;
        private String trainingScheduleId;

        public String getBrowseCount() {
            return browseCount;
        }

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getScore() {
            return score;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTrainingProgramsId() {
            return trainingProgramsId;
        }

        public String getTrainingScheduleId() {
            return trainingScheduleId;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTrainingProgramsId(String trainingProgramsId) {
            this.trainingProgramsId = trainingProgramsId;
        }

        public void setTrainingScheduleId(String trainingScheduleId) {
            this.trainingScheduleId = trainingScheduleId;
        }
    }
}
