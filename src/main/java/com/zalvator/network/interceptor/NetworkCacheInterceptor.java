package com.zalvator.network.interceptor;

import com.zalvator.network.base.NetworkConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Lets the disk cache keep GET replies, but only as a copy that is checked with the server before
 * each use, so a write always shows on the next read.
 */
public class NetworkCacheInterceptor implements Interceptor {

    public NetworkCacheInterceptor(NetworkConfig config) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!"GET".equals(chain.request().method())) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
