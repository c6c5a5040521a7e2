package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.network.ApiClient;
import com.zalvator.network.BaseResponse;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.base.NetworkConfig;
import com.zalvator.network.exception.ApiException;
import com.zalvator.network.params.ParamsBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/** The password-login job against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordLoginTest {

    /** The two ApiService calls this job makes, until ApiService itself compiles. */
    interface Api {
        @POST("api/tchability/login/account")
        Observable<BaseResponse<JsonObject>> loginAccount(@Body RequestBody body);

        @POST("api/tchability/login/userInfo")
        Observable<BaseResponse<JsonObject>> getUserInfo();
    }

    private static BackendServer server;
    private static String token;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.getBaseUrl());
        forgetApiClient();
        BaseNetworkClient.init(new NetworkConfig() {
            public boolean isDebug() { return false; }
            public int getEnvironment() { return 3; }
            public String getToken() { return token; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("api.base.url");
        forgetApiClient();
    }

    /** ApiClient keeps the base URL it was first made with; the next one reads api.base.url again. */
    private static void forgetApiClient() throws Exception {
        java.lang.reflect.Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Object[] call(Observable<BaseResponse<JsonObject>> request) {
        Object[] result = new Object[2];
        ApiClient.getInstance().extractData(request).subscribe(new ErrorSubscriber<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                result[0] = data;
            }

            @Override
            public void onFailure(ApiException e) {
                result[1] = e;
            }
        });
        return result;
    }

    private static Object[] login(String account, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("password", Base64.getMimeEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)) + "\n");
        return call(ApiClient.createService(Api.class).loginAccount(ParamsBuilder.build(params)));
    }

    @Test
    public void passwordLoginReturnsTheSeededUsersToken() {
        JsonObject login = (JsonObject) login("zhangwei", "train123")[0];
        token = login.get("token").getAsString();
        assertFalse(token.isEmpty());
        assertEquals("1001", login.getAsJsonObject("data").get("id").getAsString());

        JsonObject user = (JsonObject) call(ApiClient.createService(Api.class).getUserInfo())[0];
        assertEquals("zhangwei", user.get("account").getAsString());
    }

    @Test
    public void wrongPasswordReturnsTheServersMessage() {
        Object[] result = login("zhangwei", "wrong-password");
        assertNull(result[0]);
        assertEquals("账号或密码错误", ((ApiException) result[1]).message);
    }
}
