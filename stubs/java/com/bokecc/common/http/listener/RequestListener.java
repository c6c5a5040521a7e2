package com.bokecc.common.http.listener;

import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's request callback (not served).
 */
public interface RequestListener {
    boolean onHandleCode(int code, String msg, Object data);

    void onRequestSuccess(Object data);

    void onRequestFailed(int code, String msg);

    Object onParserBody(JSONObject body) throws Exception;
}
