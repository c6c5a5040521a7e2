package com.bokecc.stream.bean;

/**
 * Stand-in for the vendor stream SDK's CCStreamSoundLevelInfo (not served); the callers read nothing from it.
 */
public class CCStreamSoundLevelInfo {
}
