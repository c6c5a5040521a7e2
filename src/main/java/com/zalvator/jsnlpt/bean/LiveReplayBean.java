/*
 * Holds one replay from a reply, with getters only for the reply fields and a getter and setter
 * pair for the local select flag. Because the flag is a primitive boolean, it starts out false for
 * every replay.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 直播回放。select marks the replay being played and is not part of the reply.
 */
public class LiveReplayBean {
    private String desc;
    private String id;
    private String roomId;
    private String startTime;
    private String title;
    private boolean select;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The only setter in the class; the reply fields themselves have no setters.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
