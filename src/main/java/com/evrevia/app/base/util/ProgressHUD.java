/*
 * Holds the last shown spinner dialog in a static field. showDialog first dismisses whatever that
 * field holds, builds a centered layout in code, shows it and stores it, and dismissDialog closes
 * and forgets it. Both methods catch and log failures, so callers on a closing screen do not
 * crash.
 */
package com.evrevia.app.base.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared progress dialog: a spinner with an optional message. A new showDialog replaces the
 * one showing; dismissDialog may be called when nothing is shown.
 */
public class ProgressHUD extends Dialog {

    /**
     * The static field keeps the dialog, and with it the activity context, alive until
     * dismissDialog clears it.
     */
    private static ProgressHUD progressHUD;

    private ProgressHUD(Context context) {
        super(context);
    }

    public static void showDialog(Context context, String message, boolean cancelable) {
        // Dismissing first keeps a second call from leaving the earlier dialog on screen with
        // nothing left to close it.
        dismissDialog();
        try {
            ProgressHUD dialog = new ProgressHUD(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(40, 40, 40, 40);
            layout.addView(new ProgressBar(context));
            if (!TextUtils.isEmpty(message)) {
                TextView textView = new TextView(context);
                textView.setText(message);
                textView.setTextColor(Color.WHITE);
                layout.addView(textView);
            }
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.show();
            // The dialog is stored only after show succeeds, so a failed show leaves the field
            // null.
            progressHUD = dialog;
        } catch (Exception e) {
            // no window to show it in (screen finishing or not an activity)
            LogUtil.showErrorLog("ProgressHUD", e.getMessage());
        }
    }

    public static void dismissDialog() {
        try {
            if (progressHUD != null && progressHUD.isShowing()) {
                progressHUD.dismiss();
            }
        } catch (Exception e) {
            LogUtil.showErrorLog("ProgressHUD", e.getMessage());
        }
        progressHUD = null;
    }
}
