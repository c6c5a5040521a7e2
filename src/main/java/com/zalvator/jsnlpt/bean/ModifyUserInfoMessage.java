package com.zalvator.jsnlpt.bean;

/**
 * 用户信息修改事件: type names the field, value its new value
 */
public class ModifyUserInfoMessage {
    private final int type;
    private final String value;

    public ModifyUserInfoMessage(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
