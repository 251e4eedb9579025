/*
 * Wraps one private SharedPreferences file with typed getters and setters keyed by the constants
 * below. Every call reopens the file through the application context. Writes use apply, so they
 * return before reaching disk, while later reads in the process already see the new values.
 */
package com.evrevia.app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in one private SharedPreferences file.
 */
public class PreferenceUtil {

    /**
     * Changing this name points the app at a new, empty file, so every stored value, the login
     * state included, would be lost.
     */
    private static final String PREF_NAME = "evrevia_prefs";

    /**
     * These are only keys; the value type depends on which getter and setter a caller uses, and
     * reading a key as a different type from the one written throws ClassCastException.
     */
    public static final String AUTH_TOKEN = "auth_token";
    public static final String USER_TOKEN = "user_token";
    public static final String USER_ID = "user_id";
    public static final String USER_PROFILE_ID = "user_profile_id";
    public static final String MOBILE_NO = "mobile_no";
    public static final String NAME = "name";
    public static final String GENDER = "gender";
    public static final String EMAIL_ID = "email_id";
    public static final String DOB = "dob";
    public static final String IS_LOGIN = "is_login";
    public static final String TERMS = "terms";
    public static final String SHOW_LOCATION = "show_location";
    public static final String THANKS = "thanks";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String NOTIFCOUNT = "notif_count";
    public static final String CARTCOUNT = "cart_count";
    public static final String CARTDATA = "cart_data";
    public static final String CITY = "city";
    public static final String CITY_ID = "city_id";
    public static final String LAB_ID = "lab_id";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE1 = "latitude1";
    public static final String LONGITUDE1 = "longitude1";
    public static final String SESSION_ID = "session_id";

    private static SharedPreferences getPrefs(Context context) {
        // Going through the application context means every caller reaches the same file, whatever
        // context it passes in.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPrefs(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setStringPrefs(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPrefs(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanPrefs(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every stored value (logout).
     */
    public static void clearpref(Context context) {
        // Clears every key in the file, so IS_LOGIN and TERMS then read as whatever defaults their
        // callers pass.
        getPrefs(context).edit().clear().apply();
    }
}
