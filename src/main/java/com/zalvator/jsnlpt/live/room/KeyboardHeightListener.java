package com.zalvator.jsnlpt.live.room;

/**
 * 键盘打开关闭之后的高度监听
 */
public interface KeyboardHeightListener {
    /**
     * 键盘打开关闭之后的高度监听
     *
     * @param height 键盘高度
     * @param orientation   屏幕方向
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
