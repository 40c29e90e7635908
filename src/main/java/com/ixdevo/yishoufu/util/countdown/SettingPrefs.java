/*
 * Thin wrappers over one private SharedPreferences file, "settingInfo", which holds the session
 * values and CacheStore's JSON entries. Writes use commit(), which writes to disk synchronously
 * and returns whether it succeeded.
 */
package com.ixdevo.yishoufu.util.countdown;

import android.content.Context;

public class SettingPrefs {

    public static String getString2(Context context, String key) {
        // A key that was never stored returns null, not an empty string.
        return getStringOrDefault(context, key, null);
    }

    public static boolean putString2(Context context, String key, String value) {
        return context.getSharedPreferences("settingInfo",
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("settingInfo",
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("settingInfo",
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean2(Context context, String key, boolean value) {
        return context.getSharedPreferences("settingInfo",
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
