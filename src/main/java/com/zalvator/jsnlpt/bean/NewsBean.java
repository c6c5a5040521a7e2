/*
 * Read-only holder of one news item; every field is a String, and none has a setter or
 * constructor.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 新闻资讯
 */
public class NewsBean {
    private String content;
    private String dictionaryValue;
    private String id;
    private String imageUrl;
    private String title;
    private String updatedTime;
    /**
     * Kept as a String under this exact name, so any source that fills it by name must use the
     * same spelling.
     */
    private String wathcCount;

    public String getContent() {
        return content;
    }

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getWathcCount() {
        return wathcCount;
    }
}
