/*
 * Robolectric tests of the network layer's error mapping. The first test starts a JDK HttpServer
 * on a loopback port, where the request path chooses the status and body. It points
 * BaseNetworkClient at that server through an inline NetworkConfig and records, through
 * ErrorSubscriber, the code and message each failure maps to. A timeout is passed straight to
 * onError. The second test uses a BackendServer with a short token lifetime and expects the Mine
 * tab to open AccountLoginActivity.
 */
package com.zalvator.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.base.NetworkConfig;
import com.zalvator.network.exception.ApiException;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The network error mapping every job rests on: ErrorSubscriber's code and message for each failure of a call made
 * through ApiClient, and an expired login on a logged-in screen sending the user to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    /**
     * The full URL is passed on each call, so one service reaches both the local server and the
     * closed port.
     */
    interface Service {
        @GET
        Observable<BaseResponse<String>> get(@Url String url);
    }

    /** What onFailure received for a call to the URL, as "code message". */
    private static String failureOf(String url) {
        // A one-element array lets the anonymous subscriber store its result. It is read right
        // after subscribe, so the test relies on the call finishing on this thread first.
        String[] result = new String[1];
        ApiClient.getInstance().extractData(ApiClient.createService(Service.class).get(url))
                .subscribe(recorder(result));
        return result[0];
    }

    /**
     * Success is stored as "success data" and failure as "code message", and failureOf returns
     * that string.
     */
    private static ErrorSubscriber<String> recorder(String[] result) {
        return new ErrorSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                result[0] = "success " + data;
            }

            @Override
            public void onFailure(ApiException e) {
                result[0] = e.code + " " + e.message;
            }
        };
    }

    @Test
    @Config(application = Application.class)
    public void eachFailureReachesOnFailureWithItsCodeAndMessage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The path without its leading slash picks the reply. down gives 503, garbled a
            // truncated JSON body, empty no body, expired a business code, and any other name,
            // such as refused, a business code with its own message.
            String name = exchange.getRequestURI().getPath().substring(1);
            int status = name.equals("down") ? 503 : 200;
            String body = name.equals("garbled") ? "{code: 200, data: " : name.equals("empty") ? ""
                    : name.equals("expired") ? "{\"code\":\"000001\",\"message\":\"token expired\"}"
                    : "{\"code\":\"500123\",\"message\":\"课程不存在\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer that no body follows. 0 would instead mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        int closedPort;
        // A port is bound and released at once, so a later connection to it is expected to be
        // refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The shared client is configured before any call, with a token and the Robolectric
        // application as its context.
        BaseNetworkClient.init(new NetworkConfig() {
            public boolean isDebug() { return false; }
            public int getEnvironment() { return 3; }
            public String getToken() { return "tok-1"; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
        try {
            // The failures checked in turn: HTTP 503, a refused connection, an unparsable body, a
            // server error passed through as is, the expired-login code with its message replaced,
            // and an empty 200 reply.
            assertEquals("1003 网络开小差啦，请检查您的网络!", failureOf(base + "down"));
            assertEquals("1002 网络连接失败，请检查您的网络!", failureOf("http://127.0.0.1:" + closedPort + "/"));
            assertEquals("1001 数据加载错误，请稍后重试！", failureOf(base + "garbled"));
            assertEquals("500123 课程不存在", failureOf(base + "refused"));
            assertEquals("000001 您的登录状态已过期，请重新登录", failureOf(base + "expired"));
            assertEquals("1000 服务器繁忙，请刷新重试！", failureOf(base + "empty"));
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            server.stop(0);
        }
        // A read that runs out of time (OkHttp's own timeouts are ten seconds).
        String[] timeout = new String[1];
        // No slow reply is staged. onError receives the exception directly and must map it to
        // 1006.
        recorder(timeout).onError(new SocketTimeoutException("timeout"));
        assertEquals("1006 网络连接超时，请检查您的网络!", timeout[0]);
    }

    @Test
    public void anExpiredLoginOnTheMineTabOpensTheLoginScreen() {
        BackendServer server = BackendServer.startForApp();
        try {
            // The lifetime is set to 1500 before the login, the same figure as the wait below, so
            // the token has run out by the time Mine is tapped.
            server.setTokenLifetime(1500);
            Device device = Session.home();
            device.tap("我的");
            device.type("请输入手机号或账号", "zhangwei");
            device.type("请输入6-20位密码", "train123");
            device.tap("login");
            device.waitUntil(MainActivity.class);
            // This closes the dialog MainActivity shows after login, so the tab bar can be
            // reached.
            device.tap("iv_dialog_dismiss");
            device.waitFor(1500);
            device.tap("我的");
            device.waitUntil(AccountLoginActivity.class);
        } finally {
            // Stopped in finally because this server is started per test, not per class.
            server.stopForApp();
        }
    }
}
