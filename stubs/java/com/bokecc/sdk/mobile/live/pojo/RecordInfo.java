package com.bokecc.sdk.mobile.live.pojo;

/**
 * Stand-in for the vendor live SDK's replay record description (not served).
 */
public class RecordInfo {
    private String id;
    private String title;
    private String playUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Where the record's media is played from. */
    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
