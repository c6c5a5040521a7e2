/*
 * Immutable holder of one tab index, set by the constructor and only read after.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 跳转到专区页的第 position 个标签
 */
public class TrainingBaseJumpMessage {
    private final int position;

    public TrainingBaseJumpMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
