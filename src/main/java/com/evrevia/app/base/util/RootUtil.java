package com.evrevia.app.base.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Looks for the usual signs of a rooted device: a test-keys build or an su binary / Superuser
 * app in the Android system paths.
 */
public class RootUtil {

    private static final String[] PATHS = {
            "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    public RootUtil(Context context) {
    }

    public boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
