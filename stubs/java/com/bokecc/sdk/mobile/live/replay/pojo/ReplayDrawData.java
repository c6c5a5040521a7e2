package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * Stand-in for the vendor live SDK's replay drawing record (not served): one stroke on one page
 * at a time in the replay.
 */
public class ReplayDrawData {
    private final int time;
    private final String data;
    private final int pageNum;

    public ReplayDrawData(int time, String data, int pageNum) {
        this.time = time;
        this.data = data;
        this.pageNum = pageNum;
    }

    public int getTime() {
        return time;
    }

    public String getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    @Override
    public String toString() {
        return "ReplayDrawData{time=" + time + ", pageNum=" + pageNum + ", data=" + data + "}";
    }
}
