/*
 * Stand-in for TxtReader (com.github.bifan-wei:TxtReader, not served): why a text file could not be loaded.
 */
package com.bifan.txtreaderlib.bean;

public class TxtMsg {
    private final String message;

    public TxtMsg(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
