package com.bokecc.sskt.base.callback;

/**
 * Stand-in for the vendor classroom SDK's result callback (not served).
 */
public interface CCAtlasCallBack<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
