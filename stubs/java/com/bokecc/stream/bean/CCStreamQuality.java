package com.bokecc.stream.bean;

/**
 * Stand-in for the vendor stream SDK's CCStreamQuality (not served); the callers read nothing from it.
 */
public class CCStreamQuality {
}
