/*
 * Immutable event holding the clicked chapter's id, set once by the constructor.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 课程章节点击事件
 */
public class ChapterClickMessage {
    private final String id;

    public ChapterClickMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
