/*
 * Creates Typeface objects from three font files bundled in the app's assets, calling
 * Typeface.createFromAsset on every call; a missing asset makes that call throw.
 */
package com.evrevia.app.base.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtil {
    public static Typeface getRegularFontStyle(Context context) {

        return Typeface.createFromAsset(context.getAssets(), "montserrat_regular.ttf");

    }
    public static Typeface getBoldFontStyle(Context context) {

        return Typeface.createFromAsset(context.getAssets(), "montserrat_bold.ttf");

    }
    public static Typeface getSemiGoldFontStyle(Context context) {

        return Typeface.createFromAsset(context.getAssets(), "montserrat_semibold.ttf");

    }
}
