/*
 * An empty class with no fields, so an instance carries no data beyond its type.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 登陆成功事件
 */
public class LoginSuccessMessage {


    public LoginSuccessMessage() {

    }
}
