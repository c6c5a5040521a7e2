/*
 * Mutable data holder for one course's full record, with a nested bean for each member of the
 * teaching team. Every getter and setter reads or writes exactly one field, and none checks,
 * converts or combines values, so no call order is needed. Until a setter runs, object fields read
 * null and int fields read 0. Lists are stored and returned by reference rather than copied, so a
 * list changed by whoever holds it changes what this bean reports.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

/**
 * Counters are split by type: the watch, browse, collect and video counts are Strings while the
 * comment count is an int. Code that compares or sums them must parse the String ones first and
 * treat a null String as unset.
 */
public class CourseDetailBean {

    /**课程简介**/
    private String coursePresentation;
    /**教师团队**/
    private List<CourseTeacherTeamListBean> courseTeacherTeamList;
    private String courseName;
    private String courseCode;
    private String courseVersions;
    private String id;
    private String courseNumber;
    /**观看数量**/
    private String watchCount;
    private String courseTypeId;
    /**知识产权所在机构**/
    private List<String> copyrightOrganizations;
    private String videoTotalDuration;
    private String browseCount;
    /**知识产权人名**/
    private List<String> copyrightPersons;
    /**
     * Both price fields are plain ints with no unit attached here. Since 0 is also their default,
     * an unset price can't be told from a real zero.
     */
    private int discountsPrice;
    private int saleType;
    /**
     * saleType and status are int codes whose allowed values aren't checked here; each reads 0
     * before it is set.
     */
    private int status;
    /**是否已加入我的课程**/
    private int isAddMycourse;
    /**视频数量**/
    private String videoCount;
    /**是否开放**/
    private int isOpen;
    /**
     * These two ids are Strings here, while CourseItemBean keeps the same names as ints.
     */
    private String dataDictionaryDetailThemeId;
    private String courseCoverUrl;
    private String dataDictionaryDetailStageId;
    /**评论数量**/
    private int commentCount;
    private String score;
    private String orgId;
    private int price;
    private String collectCount;
    /**课程进度**/
    private Double courseProgress;
    /**最后学习的资源id**/
    private String lastLearnResourceId;
    /**最后学习的资源名称**/
    private String latestResourceName;
    public String getBrowseCount() {
        return browseCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean.
     */
    public List<String> getCopyrightOrganizations() {
        return copyrightOrganizations;
    }

    public List<String> getCopyrightPersons() {
        return copyrightPersons;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getCoursePresentation() {
        return coursePresentation;
    }

    /**
     * Boxed Double that stays null until setCourseProgress runs; assigning it to a double without
     * a null check throws NullPointerException.
     */
    public Double getCourseProgress() {
        return courseProgress;
    }

    public List<CourseTeacherTeamListBean> getCourseTeacherTeamList() {
        return courseTeacherTeamList;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public String getCourseVersions() {
        return courseVersions;
    }

    public String getDataDictionaryDetailStageId() {
        return dataDictionaryDetailStageId;
    }

    public String getDataDictionaryDetailThemeId() {
        return dataDictionaryDetailThemeId;
    }

    public int getDiscountsPrice() {
        return discountsPrice;
    }

    public String getId() {
        return id;
    }

    public int getIsAddMycourse() {
        return isAddMycourse;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getLastLearnResourceId() {
        return lastLearnResourceId;
    }

    public String getLatestResourceName() {
        return latestResourceName;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getPrice() {
        return price;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getVideoTotalDuration() {
        return videoTotalDuration;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Stores the caller's list reference without copying, so later edits the caller makes to that
     * list show through this bean; null is stored as given.
     */
    public void setCopyrightOrganizations(List<String> copyrightOrganizations) {
        this.copyrightOrganizations = copyrightOrganizations;
    }

    public void setCopyrightPersons(List<String> copyrightPersons) {
        this.copyrightPersons = copyrightPersons;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setCoursePresentation(String coursePresentation) {
        this.coursePresentation = coursePresentation;
    }

    /**
     * Null is allowed and puts progress back in the unset state that getCourseProgress reports as
     * null. The int fields can't hold such an unset marker.
     */
    public void setCourseProgress(Double courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setCourseTeacherTeamList(List<CourseTeacherTeamListBean> courseTeacherTeamList) {
        this.courseTeacherTeamList = courseTeacherTeamList;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public void setCourseVersions(String courseVersions) {
        this.courseVersions = courseVersions;
    }

    public void setDataDictionaryDetailStageId(String dataDictionaryDetailStageId) {
        this.dataDictionaryDetailStageId = dataDictionaryDetailStageId;
    }

    public void setDataDictionaryDetailThemeId(String dataDictionaryDetailThemeId) {
        this.dataDictionaryDetailThemeId = dataDictionaryDetailThemeId;
    }

    public void setDiscountsPrice(int discountsPrice) {
        this.discountsPrice = discountsPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAddMycourse(int isAddMycourse) {
        this.isAddMycourse = isAddMycourse;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setLastLearnResourceId(String lastLearnResourceId) {
        this.lastLearnResourceId = lastLearnResourceId;
    }

    public void setLatestResourceName(String latestResourceName) {
        this.latestResourceName = latestResourceName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoTotalDuration(String videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * One teaching-team entry. Like the outer class it only stores values, with String fields
     * starting null and sortIndex starting 0.
     */
    public static class CourseTeacherTeamListBean {
        private String teacherResume;
        private String organizationName;
        private String teacherName;
        private String courseId;
        /**
         * Nothing in these beans sorts the team list by this value, and the list keeps the order
         * it was set in. Callers wanting this order must sort it themselves, and entries left at
         * the default 0 tie.
         */
        private int sortIndex;
        private String teacherPhoto;
        private String teacherRole;
        public String getCourseId() {
            return courseId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPhoto() {
            return teacherPhoto;
        }

        public String getTeacherResume() {
            return teacherResume;
        }

        public String getTeacherRole() {
            return teacherRole;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTeacherPhoto(String teacherPhoto) {
            this.teacherPhoto = teacherPhoto;
        }

        public void setTeacherResume(String teacherResume) {
            this.teacherResume = teacherResume;
        }

        public void setTeacherRole(String teacherRole) {
            this.teacherRole = teacherRole;
        }
    }
}
