package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * Stand-in for the vendor live SDK's ReplayLineInfo (not served); the callers read nothing from it.
 */
public class ReplayLineInfo {
}
