package com.bokecc.sdk.mobile.live.pojo;

/**
 * Stand-in for the vendor live SDK's chat message (not served).
 */
public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String message;
    private final long time;

    public ChatMessage(String userId, String userName, String message, long time) {
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }
}
