package com.evrevia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceInfoUtil {
    Context context;
    public DeviceInfoUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns the versionName of the app's own package.
     */
    public static String getAppVersion(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        return version;
    }

    /**
     * Compares dotted versions segment by segment as numbers, a missing segment counting as 0, so
     * "2.10" is above "2.9". A non-numeric segment throws NumberFormatException.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
    /**
     * Ignores context and returns the Android release string.
     */
    public static String getMobileOs(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getMobileName(Context context) {
        return Build.MODEL;
    }

    public static void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // SHOW_IMPLICIT is only a request, and the system may leave the keyboard hidden.
        imm.showSoftInput(view,  InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static boolean IsTablet(Context context) {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // densityDpi is the bucketed density, not the physical xdpi/ydpi, so this is an estimate.
        // For example, 1080x1920 px at 420 dpi gives about 2.57 by 4.57 in, a 5.24 in diagonal:
        // not a tablet.
        double x = (double) displayMetrics.widthPixels / displayMetrics.densityDpi;
        double y = (double) displayMetrics.heightPixels / displayMetrics.densityDpi;
        double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        LogUtil.showErrorLog("size", screenInches + "..");
        // A diagonal of seven inches or more counts as a tablet.
        if (screenInches >= 7.0) {

            return true;
        } else {
            return false;

        }

    }
}
