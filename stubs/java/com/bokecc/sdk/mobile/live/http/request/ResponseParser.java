package com.bokecc.sdk.mobile.live.http.request;

import org.json.JSONObject;

/**
 * Stand-in for the vendor live SDK's reply parser (not served): turns a reply's JSON into T.
 */
public interface ResponseParser<T> {
    T parse(JSONObject json) throws Exception;
}
