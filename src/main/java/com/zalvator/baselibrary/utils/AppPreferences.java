package com.zalvator.baselibrary.utils;

import com.zalvator.baselibrary.storage.SpUtils;

/**
 * Settings that outlive a logout (the user-agreement flag): their own file, so SpUtils.clear()
 * leaves them.
 */
public class AppPreferences extends SpUtils {

    private static AppPreferences instance;

    private AppPreferences() {
        super("app_preferences");
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }
}
