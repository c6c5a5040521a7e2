/*
 * Holds one rating record: text content, a star count, a course id and two other int fields, all
 * with plain getters and setters.
 */
package com.zalvator.jsnlpt.bean;

public class MyEvaluateBean {
    private String content;
    private String id;
    private int isComment;
    /**
     * No range is enforced, so any int can be stored as the star count, including 0 or a negative
     * number; an unset count also reads as 0.
     */
    private int starNum;
    private String trainingCourseId;
    private int type;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getStarNum() {
        return starNum;
    }

    public String getTrainingCourseId() {
        return trainingCourseId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTrainingCourseId(String trainingCourseId) {
        this.trainingCourseId = trainingCourseId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
