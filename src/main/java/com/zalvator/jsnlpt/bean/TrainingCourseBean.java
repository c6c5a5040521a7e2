/*
 * Holds a course summary as seven string fields with plain getters and setters and no logic.
 */
package com.zalvator.jsnlpt.bean;

public class TrainingCourseBean {


    /**
     * copyRightOrganization : string
     * copyRightPerson : string
     * learnPerson : 0
     * name : string
     * picture : string
     * score : string
     * tag : string
     */

    private String copyRightOrganization;
    private String copyRightPerson;
    /**
     * Declared as a String even though the field list above gives 0 as its sample, so the count is
     * kept as text and must be parsed before any arithmetic.
     */
    private String learnPerson;
    private String name;
    private String picture;
    /**
     * score is also text, so comparing two scores as strings orders them by characters, not by
     * value.
     */
    private String score;
    /**
     * tag is a single string; nothing here splits it into several tags.
     */
    private String tag;

    public String getCopyRightOrganization() {
        return copyRightOrganization;
    }

    public String getCopyRightPerson() {
        return copyRightPerson;
    }

    public String getLearnPerson() {
        return learnPerson;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }

    public void setCopyRightOrganization(String copyRightOrganization) {
        this.copyRightOrganization = copyRightOrganization;
    }

    public void setCopyRightPerson(String copyRightPerson) {
        this.copyRightPerson = copyRightPerson;
    }

    public void setLearnPerson(String learnPerson) {
        this.learnPerson = learnPerson;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
