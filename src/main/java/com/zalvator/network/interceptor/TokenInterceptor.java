package com.zalvator.network.interceptor;

import com.zalvator.network.base.NetworkConfig;
import com.zalvator.network.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A reply of HTTP 401 means the token was refused: it becomes ApiException.UnauthorizedException, or
 * ApiException.LoginRequiredException when the app holds no token at all.
 */
public class TokenInterceptor implements Interceptor {

    private final NetworkConfig config;

    public TokenInterceptor(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            response.close();
            String token = config.getToken();
            if (token == null || token.isEmpty()) {
                throw new ApiException.LoginRequiredException();
            }
            throw new ApiException.UnauthorizedException();
        }
        return response;
    }
}
