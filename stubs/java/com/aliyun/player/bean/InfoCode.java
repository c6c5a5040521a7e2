package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player's info kinds (not served).
 */
public enum InfoCode {
    Unknown, SwitchToSoftwareVideoDecoder
}
