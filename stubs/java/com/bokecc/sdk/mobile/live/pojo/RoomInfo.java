package com.bokecc.sdk.mobile.live.pojo;

/**
 * Stand-in for the vendor live SDK's room description (not served).
 */
public class RoomInfo {
    private final String id;

    public RoomInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
