/*
 * Holds one teacher entry for a course as seven string fields with plain getters and setters. It
 * is Serializable, so it can be written out with standard Java serialization.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;

public class TeacherItemBean implements Serializable{
    private String courseId;
    private String organizationName;
    /**
     * Stored as a String, so comparing two values as text puts "10" before "9"; a numeric order
     * needs a conversion first.
     */
    private String sortIndex;
    private String teacherName;
    /**
     * teacherPhoto and teacherResume are stored as given; nothing here checks their content or
     * format.
     */
    private String teacherPhoto;
    private String teacherResume;
    private String teacherRole;

    public String getCourseId() {
        return courseId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getSortIndex() {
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

    public void setSortIndex(String sortIndex) {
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
