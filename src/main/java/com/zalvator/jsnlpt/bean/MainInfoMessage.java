/*
 * Immutable event holding one int code, set in the constructor and only read after that.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 发给首页的事件码 (see MainActivity.onMessageEvent)
 */
public class MainInfoMessage {
    private final int message;

    public MainInfoMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
