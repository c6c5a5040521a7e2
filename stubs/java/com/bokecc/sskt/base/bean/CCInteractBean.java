package com.bokecc.sskt.base.bean;

/**
 * Stand-in for the vendor classroom SDK's join result (not served); the callers read nothing from it.
 */
public class CCInteractBean {
}
