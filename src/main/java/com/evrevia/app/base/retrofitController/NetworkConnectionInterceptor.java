/*
 * OkHttp interceptor that checks NetworkUtil.isConnected before passing each request down the
 * chain, so offline calls fail with NoConnectivityException rather than a network error.
 */
package com.evrevia.app.base.retrofitController;

import android.content.Context;

import com.evrevia.app.base.util.NetworkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a call at once with NoConnectivityException when the device is offline.
 */
public class NetworkConnectionInterceptor implements Interceptor {

    private final Context context;

    public NetworkConnectionInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A null context skips the check and lets the request through.
        if (context != null && !NetworkUtil.isConnected(context)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
