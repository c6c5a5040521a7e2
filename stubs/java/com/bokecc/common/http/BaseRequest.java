package com.bokecc.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.common.http.listener.RequestListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the vendor SDK's HTTP request base (not served); the served OkHttp client does the
 * network work. A reply body goes through parserTask off the main thread, its result through
 * finishTask on the main thread; a transport failure, an HTTP error or a parse error reaches the
 * listener's onRequestFailed.
 */
public abstract class BaseRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected Context context;
    protected RequestListener requestListener;

    public BaseRequest() {
    }

    public BaseRequest(Context context) {
        this.context = context;
    }

    public Map<String, String> getRequestHeaders() {
        return new HashMap<String, String>();
    }

    public Object parserTask(String body) throws Exception {
        return body;
    }

    public void finishTask(Object data) {
        if (requestListener != null) {
            requestListener.onRequestSuccess(data);
        }
    }

    public void onGet(String url, Map params, RequestListener listener) {
        requestListener = listener;
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            fail(-1, "bad url: " + url);
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                urlBuilder.addQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
            }
        }
        execute(new Request.Builder().url(urlBuilder.build()), null);
    }

    public void onPost(String url, Map params, Map<String, Object> headers, RequestListener listener) {
        requestListener = listener;
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            fail(-1, "bad url: " + url);
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                form.add(String.valueOf(key), String.valueOf(params.get(key)));
            }
        }
        execute(new Request.Builder().url(parsed).post(form.build()), headers);
    }

    private void execute(Request.Builder builder, Map<String, Object> extraHeaders) {
        Map<String, String> headers = getRequestHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        if (extraHeaders != null) {
            for (Map.Entry<String, Object> header : extraHeaders.entrySet()) {
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(response.code(), response.message());
                    return;
                }
                try {
                    final Object data = parserTask(body);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            finishTask(data);
                        }
                    });
                } catch (Exception e) {
                    fail(-1, e.getMessage());
                }
            }
        });
    }

    private void fail(final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (requestListener != null) {
                    requestListener.onRequestFailed(code, msg);
                }
            }
        });
    }
}
