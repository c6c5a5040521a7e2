/*
 * Holds one course's learning record in mutable fields. Most values are Strings passed through
 * untouched, while the two resource quantities are stored as nullable Integers and read back as
 * int.
 */
package com.zalvator.jsnlpt.bean;

public class LearnCourseBean {
    private String browseCount;
    private String courseCopyright;
    private String courseCoverUrl;
    private String courseId;
    private String courseName;
    private String courseTeacher;
    private String lastLearnResourceId;
    private String latestResourceName;
    private String learningDate;

    public String getBrowseCount() {
        return browseCount;
    }

    public String getCourseCopyright() {
        return courseCopyright;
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

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public String getLastLearnResourceId() {
        return lastLearnResourceId;
    }

    public String getLatestResourceName() {
        return latestResourceName;
    }

    public String getLearningDate() {
        return learningDate;
    }

    /**
     * Unboxes the Integer field and maps null to 0: after setResourceFinishQuantity(null) this
     * returns 0, and after setResourceFinishQuantity(5) it returns 5. An unset count and a zero
     * count therefore look alike.
     */
    public int getResourceFinishQuantity() {
        return resourceFinishQuantity == null ? 0 : resourceFinishQuantity;
    }

    /**
     * Follows the same null-to-0 rule as the finished count. Nothing relates the two, so a
     * finished count above the total is returned as stored.
     */
    public int getResourceQuantity() {
        return resourceQuantity == null ? 0 : resourceQuantity;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setCourseCopyright(String courseCopyright) {
        this.courseCopyright = courseCopyright;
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

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public void setLastLearnResourceId(String lastLearnResourceId) {
        this.lastLearnResourceId = lastLearnResourceId;
    }

    public void setLatestResourceName(String latestResourceName) {
        this.latestResourceName = latestResourceName;
    }

    public void setLearningDate(String learningDate) {
        this.learningDate = learningDate;
    }

    /**
     * Accepts null, which the getter later reports as 0 rather than passing on.
     */
    public void setResourceFinishQuantity(Integer resourceFinishQuantity) {
        this.resourceFinishQuantity = resourceFinishQuantity;
    }

    public void setResourceQuantity(Integer resourceQuantity) {
        this.resourceQuantity = resourceQuantity;
    }

    /**
     * These fields are declared after the methods, which Java allows. Using Integer rather than
     * int lets a missing value stay null until the getter converts it.
     */
    private Integer resourceFinishQuantity;
    private Integer resourceQuantity;
}
