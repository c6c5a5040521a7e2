/*
 * Immutable event holding the clicked resource's id, set once by the constructor.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 课程资源点击事件
 */
public class ResourseClickMessage {
    private final String id;

    public ResourseClickMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
