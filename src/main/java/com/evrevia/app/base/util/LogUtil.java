package com.evrevia.app.base.util;

import android.util.Log;

/**
 * Logcat helpers; a null message is logged as "null".
 */
public class LogUtil {

    public static void showErrorLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void showVerboseLog(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
