/*
 * Read-only holder of one training zone with four String fields and getters only; nothing in the
 * class assigns them.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 培训专区; baseRecommend is rich text.
 */
public class TrainingBaseBean {
    private String baseName;
    private String baseRecommend;
    private String coverImageUrl;
    private String id;

    public String getBaseName() {
        return baseName;
    }

    public String getBaseRecommend() {
        return baseRecommend;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getId() {
        return id;
    }
}
