package com.zalvator.jsnlpt.bean;

/**
 * 无内容的事件消息
 */
public class GoBackMessage {
}
