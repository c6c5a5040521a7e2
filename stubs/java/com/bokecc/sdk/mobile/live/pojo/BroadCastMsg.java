package com.bokecc.sdk.mobile.live.pojo;

/**
 * Stand-in for the vendor live SDK's room broadcast (not served).
 */
public class BroadCastMsg {
    private final String content;
    private final long time;

    public BroadCastMsg(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
