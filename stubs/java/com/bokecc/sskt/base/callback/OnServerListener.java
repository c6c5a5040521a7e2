package com.bokecc.sskt.base.callback;

/**
 * Stand-in for the vendor classroom SDK's connection events (not served).
 */
public interface OnServerListener {
    void onConnect();

    void onDisconnect();

    void onDisconnect(int reason);

    void onReconnect();

    void onReconnecting();

    void onReconnectFailed();

    void onStartRouteOptimization();

    void onStopRouteOptimization();

    void onRouteOptimizationError(String error);

    void onServerConnected();

    void onServerDisconnected();

    void onServerReconnect();

    void onServerInitSuccess();

    void onServerInitFail();

    void onServerPublishSuc();

    void onServerPublishFail();
}
