/*
 * Stand-in for FreeReflection (me.weishu:free_reflection, not served): lifts the hidden-API restrictions on a
 * device. This host has none, so there is nothing to unseal; 0 is the library's "success".
 */
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {
    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
