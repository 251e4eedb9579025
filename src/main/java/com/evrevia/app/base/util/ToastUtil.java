/*
 * Two static wrappers around Toast.makeText that differ only in duration; each checks the context
 * before building the toast.
 */
package com.evrevia.app.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; a null context (screen already gone) shows nothing.
 */
public class ToastUtil {

    public static void showToastLong(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
