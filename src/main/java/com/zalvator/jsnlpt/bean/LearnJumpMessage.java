/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.zalvator.jsnlpt.bean;

public class LearnJumpMessage {
}
