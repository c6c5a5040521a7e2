package com.bokecc.sdk.mobile.live.pojo;

/**
 * Stand-in for the vendor live SDK's LiveQualityInfo (not served); the callers read nothing from it.
 */
public class LiveQualityInfo {
}
