package com.bokecc.sdk.mobile.live.Exception;

/**
 * Stand-in for the vendor live SDK's exception (not served): a message with its error code.
 */
public class DWLiveException extends Exception {
    private final ErrorCode errorCode;

    public DWLiveException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
