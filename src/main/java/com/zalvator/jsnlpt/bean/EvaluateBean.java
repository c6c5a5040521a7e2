/*
 * Read-only holder of one review: no setter or constructor writes a field, so each field stays
 * null unless it is filled from outside, such as by reflection.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 一条课程/培训评价
 */
public class EvaluateBean {
    private String avatar;
    private String content;
    private String createdTime;
    private String nickName;
    /**
     * The rating is kept as a String, not a number.
     */
    private String starNum;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStarNum() {
        return starNum;
    }
}
