package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.login.model.PasswordLoginModel;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.network.ApiClient;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.exception.ApiException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/** The password-login job: the app's login model against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PasswordLoginTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    private static Object[] call(Observable<?> request) {
        Object[] result = new Object[2];
        request.subscribe(new ErrorSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
            }

            @Override
            public void onFailure(ApiException e) {
                result[1] = e;
            }
        });
        return result;
    }

    /** As AccountLoginFragment sends it: the account as typed, the password Base64-encoded. */
    private static Object[] login(String account, String password) {
        return call(new PasswordLoginModel().login(account, EncryptUtils.base64Encode(password)));
    }

    @Test
    public void passwordLoginReturnsTheSeededUsersToken() {
        LoginBean login = (LoginBean) login("zhangwei", "train123")[0];
        assertEquals("1001", login.getData().getId());
        // As AccountLoginFragment stores it; the app then sends it with every call.
        SpUtils.getInstance().put("token", login.getToken());

        Object[] user = call(ApiClient.getOkHttpClient().request(ApiClient.createService(ApiService.class).getUserInfo()));
        assertEquals("zhangwei", ((UserInfoBean) user[0]).getAccount());
    }

    @Test
    public void wrongPasswordReturnsTheServersMessage() {
        Object[] result = login("zhangwei", "wrong-password");
        assertNull(result[0]);
        assertEquals("账号或密码错误", ((ApiException) result[1]).message);
    }
}
