package com.bokecc.sdk.mobile.live.Exception;

/**
 * Stand-in for the vendor live SDK's error codes (not served).
 */
public enum ErrorCode {
    INVALID_REQUEST,
    CONNECT_SERVICE_FAILED,
    GET_META_DATA_FAILED,
    DOC_PAGE_INFO_FAILED
}
