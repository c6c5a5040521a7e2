/*
 * Immutable event pairing an int state with a String id, both set once by the constructor.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 培训报名状态事件
 */
public class ProgramSignMessage {
    private final int state;
    private final String id;

    public ProgramSignMessage(int state, String id) {
        this.state = state;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public String getId() {
        return id;
    }
}
