package com.evrevia.app.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * True when the device has a connected network. Otherwise tells the user and returns false,
     * since callers then just skip their request.
     */
    public static boolean checkInternetConnection(Context context) {
        if (isConnected(context)) {
            return true;
        }
        ToastUtil.showToastShort(context, "No internet connection");
        return false;
    }

    /**
     * The same check without a toast, safe off the main thread.
     */
    public static boolean isConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
