// Stand-in for the Microsoft Clarity session-analytics SDK (not served here): only the member the
// app calls. It records nothing and sends nothing; it keeps the config it was given.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public class Clarity {

    public static ClarityConfig config;

    public static boolean initialize(Context context, ClarityConfig config) {
        Clarity.config = config;
        Log.d("Clarity", "initialized (stand-in, nothing recorded)");
        return true;
    }
}
