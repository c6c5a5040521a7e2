package com.zalvator.jsnlpt.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonElement;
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

/** The "my courses" job: a course added from its detail page shows in the learning list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCoursesTest {

    /** The ApiService calls this job makes, until ApiService itself compiles. */
    interface Api {
        @POST("api/tchability/login/account")
        Observable<BaseResponse<JsonObject>> loginAccount(@Body RequestBody body);

        @POST("api/tchability/course/addMyCourse")
        Observable<BaseResponse<String>> addMyCourse(@Body RequestBody body);

        @POST("api/tchability/course/listLearningCourse")
        Observable<BaseResponse<JsonObject>> listLearningCourse(@Body RequestBody body);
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

    private static <T> T call(Observable<BaseResponse<T>> request) {
        Object[] result = new Object[1];
        ApiClient.getInstance().extractData(request).subscribe(new ErrorSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            public void onFailure(ApiException e) {
                throw new AssertionError(e.code + " " + e.message);
            }
        });
        @SuppressWarnings("unchecked") T data = (T) result[0];
        return data;
    }

    private static boolean listed(String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        JsonObject page = call(ApiClient.createService(Api.class).listLearningCourse(ParamsBuilder.build(params)));
        for (JsonElement course : page.getAsJsonArray("records")) {
            if (courseId.equals(course.getAsJsonObject().get("courseId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void courseAddedToMyCoursesShowsInTheLearningList() {
        Map<String, Object> login = new HashMap<>();
        login.put("username", "lina");
        login.put("password", Base64.getEncoder().encodeToString("lina2024".getBytes(StandardCharsets.UTF_8)));
        token = call(ApiClient.createService(Api.class).loginAccount(ParamsBuilder.build(login))).get("token").getAsString();
        assertFalse(listed("5001"));

        Map<String, Object> add = new HashMap<>();
        add.put("id", "5001");
        assertEquals("已加入我的课程", call(ApiClient.createService(Api.class).addMyCourse(ParamsBuilder.build(add))));

        assertTrue(listed("5001"));
    }
}
