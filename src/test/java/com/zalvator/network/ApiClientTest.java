package com.zalvator.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.base.NetworkConfig;
import com.zalvator.network.exception.ApiException;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/** The network job: ApiClient against a loopback server that answers in the reply envelope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    interface Service {
        @GET("api/{name}")
        Observable<BaseResponse<String>> get(@Path("name") String name);
    }

    private static HttpServer server;
    private static final List<String> tokens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("token"));
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            String body;
            if (name.equals("ok")) {
                body = "{\"code\":\"200\",\"message\":\"ok\",\"data\":\"hello\"}";
            } else if (name.equals("expired")) {
                body = "{\"code\":\"000001\",\"message\":\"token expired\"}";
            } else {
                body = "{\"code\":\"500123\",\"message\":\"no such course\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("api.base.url");
    }

    private static Object[] call(String name) {
        BaseNetworkClient.init(new NetworkConfig() {
            public boolean isDebug() { return false; }
            public int getEnvironment() { return 3; }
            public String getToken() { return "tok-1"; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
        Object[] result = new Object[2];
        ApiClient client = ApiClient.getInstance();
        client.extractData(ApiClient.createService(Service.class).get(name))
                .subscribe(new ErrorSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        result[0] = data;
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        result[1] = e;
                    }
                });
        return result;
    }

    @Test
    public void successEnvelopeReachesOnSuccessAsItsDataWithTheTokenSent() {
        Object[] result = call("ok");
        assertEquals("hello", result[0]);
        assertNull(result[1]);
        assertEquals("tok-1", tokens.get(tokens.size() - 1));
    }

    @Test
    public void errorEnvelopesReachOnFailure() {
        ApiException server = (ApiException) call("missing")[1];
        assertEquals("500123", server.code);
        assertEquals("no such course", server.message);

        ApiException expired = (ApiException) call("expired")[1];
        assertEquals("000001", expired.code);
    }
}
