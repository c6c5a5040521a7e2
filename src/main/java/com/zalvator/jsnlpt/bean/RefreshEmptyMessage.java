/*
 * Has no fields, so an instance carries nothing but its own type.
 */
package com.zalvator.jsnlpt.bean;

public class RefreshEmptyMessage {


    public RefreshEmptyMessage() {

    }
}
