/*
 * Sets up the application process. After the base start-up it installs MultiDex and initializes
 * Firebase. It then builds a WebEngage configuration and registers WebEngage's activity lifecycle
 * callbacks, so each activity started afterwards reports its lifecycle to that SDK.
 */
package com.evrevia.app;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {

        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        WebEngageConfig webEngageConfig= new WebEngageConfig.Builder()
                .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
                .setDebugMode(true)
                .build();
        registerActivityLifecycleCallbacks(
                new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig)
        );
    }


}
