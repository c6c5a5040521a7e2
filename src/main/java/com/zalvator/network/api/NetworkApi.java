package com.zalvator.network.api;

/**
 * The base URL of each environment; BaseNetworkClient picks one from NetworkConfig.getEnvironment().
 */
public interface NetworkApi {

    String getDevBaseUrl();

    String getTestBaseUrl();

    String getStagingBaseUrl();

    String getProdBaseUrl();
}
