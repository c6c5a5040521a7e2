package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player's track description (not served); the callers read nothing from it.
 */
public class TrackInfo {
}
