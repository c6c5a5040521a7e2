package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player's buffering settings (not served); times in ms.
 */
public class PlayerConfig {
    public int mMaxDelayTime = 5000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
    public int mMaxBufferDuration = 50000;
    public int mNetworkRetryCount = 2;
}
