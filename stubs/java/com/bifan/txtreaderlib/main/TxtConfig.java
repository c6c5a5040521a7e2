/*
 * Stand-in for TxtReader (com.github.bifan-wei:TxtReader, not served): the reader's saved settings.
 */
package com.bifan.txtreaderlib.main;

import android.content.Context;

public class TxtConfig {
    static final String PREFS = "TxtReaderConfig";
    static final String VERTICAL_PAGE_MODE = "isOnVerticalPageMode";

    public static void saveIsOnVerticalPageMode(Context context, Boolean isOnVerticalPageMode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(VERTICAL_PAGE_MODE, isOnVerticalPageMode).apply();
    }
}
