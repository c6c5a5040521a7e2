package com.bokecc.sskt.base.common.exception;

/**
 * Stand-in for the vendor classroom SDK's stream error (not served).
 */
public class StreamException extends Exception {
    public StreamException(String message) {
        super(message);
    }
}
