/*
 * Main service client. A lazily created shared instance builds Retrofit services on the base
 * client, picking one of four hosts by environment. Its interceptor sends the stored token, or an
 * empty one when none is set, with fixed app, content-type, connection and encoding headers on
 * every request. It opts out of Gson, so the base client uses its custom converter and adds its
 * token interceptor.
 */
package com.zalvator.network;

import com.zalvator.network.base.BaseNetworkClient;

import okhttp3.Interceptor;
import okhttp3.Request;

public class ApiClient extends BaseNetworkClient {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ApiClient instance;

    /**
     * Retrofit objects are cached per base URL and service name, so repeated calls for one
     * interface reuse the same Retrofit.
     */
    public static <T> T createService(Class<T> service) {
        return getInstance().createRetrofit(service).create(service);
    }

    public ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }

        return instance;
    }

    /**
     * The repositories reach extractData through this name; it returns the shared instance.
     */
    public static ApiClient getOkHttpClient() {
        return getInstance();
    }


    @Override
    public String getDevBaseUrl() {
        return "http://dev.service.example/";
    }

    @Override
    public String getTestBaseUrl() {
        return "http://test.service.example/";
    }

    @Override
    public String getStagingBaseUrl() {
        return "https://staging.service.example/";
    }

    @Override
    public String getProdBaseUrl() {
        return "https://service.example/";
    }

    @Override
    protected Interceptor createInterceptor() {
        return chain -> {
            // Read on every request, so a token stored after the client was built is sent from
            // then on.
            String token = config.getToken();
            token = token == null ? "" : token;

            // header replaces any value the call already set, while addHeader appends, so a call's
            // own Connection or Accept-Encoding value would be sent alongside these.
            Request request = chain.request()
                    .newBuilder()
                    .header("token", token)
                    .header("appName", "android")
                    .header("Content-Type", "application/json")
                    .addHeader("Connection", "close")
                    .addHeader("Accept-Encoding", "identity")
                    .build();
            return chain.proceed(request);
        };
    }

    @Override
    protected boolean usesGson() {
        return false;
    }
}
