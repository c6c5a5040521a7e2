/*
 * Client for the WeChat web API. It uses the same host in every environment and Gson for
 * conversion. Its interceptor times each request and, in debug mode, logs the method, the URL,
 * whether a token header is present, the duration and the response body.
 */
package com.zalvator.network;

import com.zalvator.network.base.BaseNetworkClient;

import com.orhanobut.logger.Logger;

import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

public class WeChatApiClient extends BaseNetworkClient {

    private static volatile WeChatApiClient instance;

    public static <T> T createService(Class<T> service) {
        return getInstance().createRetrofit(service).create(service);
    }

    public static WeChatApiClient getInstance() {
        if (instance == null) {
            synchronized (WeChatApiClient.class) {
                if (instance == null) {
                    instance = new WeChatApiClient();
                }
            }
        }

        return instance;
    }

    @Override
    protected Interceptor createInterceptor() {
        return chain -> {
            // The token value itself never enters the log; only null or a mask shows whether the
            // header is present.
            Request request = chain.request();
            StringBuilder requestLog = new StringBuilder();
            requestLog.append("\n<---> Method：")
                    .append(request.method())
                    .append("\nURL：")
                    .append(request.url())
                    .append("\ntoken: ")
                    .append(request.header("token") == null ? "null" : "***");

            if (config.isDebug()) {
                Logger.t("request")
                        .d(requestLog.toString());
            }
            // nanoTime is monotonic, and dividing the difference by 1e6 gives milliseconds as a
            // double, so 2,500,000 ns is logged as 2.5ms.
            final long t1 = System.nanoTime();

            Response response = chain.proceed(request);
            final long t2 = System.nanoTime();
            requestLog.append("\n请求时长: ")
                    .append((t2 - t1) / 1e6)
                    .append("ms");

            requestLog.append("\n返回结果：");
            // The body is read through a cloned buffer, so the response returned below can still
            // be read by the converter. If the body is null or reading fails, a failure note is
            // logged instead.
            try {
                BufferedSource source = response.body().source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // The body is decoded as UTF-8 whatever charset the response declares.
                Charset charset = Charset.forName("UTF-8");
                requestLog.append(buffer.clone().readString(charset));
            } catch (Exception e) {
                requestLog.append("返回结果解析失败");
            }

            // The request details appear twice in debug mode: once before proceeding and again at
            // the head of this response log.
            if (config.isDebug()) {
                Logger.t("response")
                        .d(requestLog.toString());
            }
            return response;
        };
    }

    @Override
    public String getDevBaseUrl() {
        return "https://api.weixin.qq.com/";
    }

    @Override
    public String getTestBaseUrl() {
        return "https://api.weixin.qq.com/";
    }

    @Override
    public String getStagingBaseUrl() {
        return "https://api.weixin.qq.com/";
    }

    @Override
    public String getProdBaseUrl() {
        return "https://api.weixin.qq.com/";
    }

    @Override
    protected boolean usesGson() {
        return true;
    }
}
