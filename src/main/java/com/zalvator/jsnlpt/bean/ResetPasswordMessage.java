/*
 * Immutable event carrying an account name and a password in plain fields, both set once by the
 * constructor.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 重置密码成功事件, carrying the account and new password
 */
public class ResetPasswordMessage {
    private final String userName;
    private final String password;

    public ResetPasswordMessage(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
