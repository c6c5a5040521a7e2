package com.zalvator.jsnlpt;

import com.zalvator.baselibrary.utils.AppPreferences;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.login.AccountLoginActivity;

/** The steps most job tests begin with: the app started as the launcher does, a user logged in. */
public final class Session {

    private Session() {
    }

    /** The app started as the launcher does, the agreement given on an earlier run, on its home tab. */
    public static Device home() {
        AppPreferences.getInstance().putBoolean("agree_user_agreement", true);
        Device device = new Device(SplashActivity.class);
        device.waitUntil(MainActivity.class);
        return device;
    }

    /** On the login screen the app opens: the account and password typed, the login button tapped. */
    public static void logIn(Device device, String account, String password) {
        device.waitUntil(AccountLoginActivity.class);
        device.type("请输入手机号或账号", account);
        device.type("请输入6-20位密码", password);
        device.tap("login");
    }

    /** Logged in from the home tab: back on it, the version dialog that a login brings up closed. */
    public static void logInToHome(Device device, String account, String password) {
        logIn(device, account, password);
        device.waitUntil(MainActivity.class);
        device.tap("iv_dialog_dismiss");
    }
}
