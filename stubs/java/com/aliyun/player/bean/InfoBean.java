package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player's info report (not served).
 */
public class InfoBean {
    private final InfoCode code;

    public InfoBean(InfoCode code) {
        this.code = code;
    }

    public InfoCode getCode() {
        return code;
    }
}
