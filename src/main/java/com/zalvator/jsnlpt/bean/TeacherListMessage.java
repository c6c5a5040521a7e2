/*
 * Pairs a list of TeacherBean objects with an id string; both are set in the constructor and can
 * be replaced through the setters.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

public class TeacherListMessage {
    private List<TeacherBean> teachers;
    private String id;

    public TeacherListMessage(List<TeacherBean> teachers, String id) {
        this.teachers = teachers;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list that was passed in, not a copy, so changes to it are seen by every holder
     * of this message.
     */
    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }
}
