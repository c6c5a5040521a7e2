package com.bokecc.sdk.mobile.live;

/**
 * Stand-in for the vendor live SDK's generic result callback (not served).
 */
public interface BaseCallback<T> {
    void onSuccess(T result);

    void onError(String error);
}
