/*
 * Holder of one teacher with getters and setters for all three String fields, so it can be built
 * in code as well as read from a reply.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 师资
 */
public class TeacherBean {
    private String avatar;
    private String name;
    private String professionalTitle;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }
}
