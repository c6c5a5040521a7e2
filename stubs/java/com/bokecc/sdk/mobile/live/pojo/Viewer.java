package com.bokecc.sdk.mobile.live.pojo;

/**
 * Stand-in for the vendor live SDK's viewer (not served): who logged in, and the session key of
 * that login.
 */
public class Viewer {
    private final String id;
    private final String name;
    private final String key;

    public Viewer(String id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
