package com.zalvator.network;

/**
 * The server's reply envelope: a status code, its message and the payload. The converters check the
 * code; only getData() reaches the callers.
 */
public class BaseResponse<T> {

    /** The code of a successful reply. */
    public static final String SUCCESS = "200";

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
