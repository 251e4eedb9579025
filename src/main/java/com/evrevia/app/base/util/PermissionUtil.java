package com.evrevia.app.base.util;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Tells "never ask again" apart from a first request: after a denial the app records that the
 * rationale was due; if Android later stops asking for a rationale, the user chose never again.
 */
public class PermissionUtil {

    private static final String PREF_NAME = "permission_status";

    public static boolean neverAskAgainSelected(Activity activity, String permission) {
        boolean prevShouldShowStatus = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(permission, false);
        boolean currShouldShowStatus = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return prevShouldShowStatus != currShouldShowStatus;
    }

    public static void setShouldShowStatus(Context context, String permission) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }
}
