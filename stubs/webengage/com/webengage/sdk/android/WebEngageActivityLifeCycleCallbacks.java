// Stand-in for the WebEngage analytics SDK (not served here): the lifecycle hook the Application
// registers. It tracks nothing beyond logging which screen starts.
package com.webengage.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class WebEngageActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public WebEngageActivityLifeCycleCallbacks(Context context, WebEngageConfig config) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("WebEngage", "started " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
