// Stand-in for the WebEngage analytics SDK (not served here): only the members the app calls.
// It sends nothing anywhere; Analytics and User keep the last call in memory and log it.
package com.webengage.sdk.android;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }
}
