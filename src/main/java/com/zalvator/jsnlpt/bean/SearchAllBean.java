/*
 * Read-only holder of one search hit: a business id, its text and an int type, with getters only.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 综合搜索结果。type: 1 专区, 2 培训, 3 课程, 4 直播, other 资讯/成果.
 */
public class SearchAllBean {
    private String businessId;
    private String content;
    /**
     * A primitive int, so a hit whose type is never set reads as 0.
     */
    private int type;

    public String getBusinessId() {
        return businessId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
