// Stand-in for the WebEngage analytics SDK (not served here): only the members the app calls.
// Events stay in memory (the last one) and go to the log; nothing is sent.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public class Analytics {

    public String lastEvent;
    public Map<String, ?> lastAttributes;
    public String lastScreen;

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, Map<String, ?> attributes) {
        lastEvent = eventName;
        lastAttributes = attributes;
        Log.d("WebEngage", "event " + eventName + " " + attributes);
    }

    public void screenNavigated(String screenName) {
        lastScreen = screenName;
        Log.d("WebEngage", "screen " + screenName);
    }
}
