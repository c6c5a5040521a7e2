/*
 * Immutable event carrying one progress reading, set in the constructor and only read afterwards.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 安装包下载进度 (0-100)
 */
public class DownProgressMessage {
    private final int progress;

    public DownProgressMessage(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
