/*
 * Read-only holder of one research result with six String fields and getters only; nothing in the
 * class writes the fields, so they stay null unless filled from outside.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 科研成果
 */
public class ResearchResultBean {
    private String achievementContent;
    private String authorName;
    private String createdTime;
    private String id;
    private String source;
    private String title;

    public String getAchievementContent() {
        return achievementContent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}
