// Stand-in for the WebEngage analytics SDK (not served here): only the members the app calls.
package com.webengage.sdk.android;

/**
 * Builder holds the key and debug flag; build copies both into final fields.
 */
public class WebEngageConfig {

    public final String webEngageKey;
    public final boolean debugMode;

    private WebEngageConfig(Builder builder) {
        this.webEngageKey = builder.webEngageKey;
        this.debugMode = builder.debugMode;
    }

    public static class Builder {
        private String webEngageKey;
        private boolean debugMode;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
