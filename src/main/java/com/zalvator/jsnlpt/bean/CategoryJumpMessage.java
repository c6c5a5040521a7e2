/*
 * Immutable event: the tab position is set once by the constructor and only read after that.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 跳转到分类页的第 position 个标签
 */
public class CategoryJumpMessage {
    private final int position;

    public CategoryJumpMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
