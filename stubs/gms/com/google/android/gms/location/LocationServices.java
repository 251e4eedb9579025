/*
 * Stand-in for com.google.android.gms.location.LocationServices of Google Play services
 * (play-services-location), which a Robolectric device does not host.
 * API is a real com.google.android.gms.common.api.Api (play-services-base) whose client needs no
 * Play services, so the real GoogleApiClient.connect() ends connected (onConnected). SettingsApi
 * answers every settings check with SUCCESS, delivered on the main thread after the call returns.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener listener) {
                    return new LocalClient(looper, callbacks);
                }
            }, new Api.ClientKey<LocalClient>());

    /**
     * Play services reads the device's location settings and can answer that a resolution is
     * needed or that the settings cannot be changed. Here the client and request are ignored, and
     * every check succeeds.
     */
    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return new SettledResult(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS), new LocationSettingsStates()));
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    /**
     * A settled PendingResult: its callback runs on the main thread after the caller returns.
     */
    private static final class SettledResult extends PendingResult<LocationSettingsResult> {

        private final LocationSettingsResult result;
        private boolean canceled;

        /**
         * The result is fixed when the object is built, so both await methods return at once and
         * never block.
         */
        SettledResult(LocationSettingsResult result) {
            this.result = result;
        }

        @Override
        public LocationSettingsResult await() {
            return result;
        }

        @Override
        public LocationSettingsResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super LocationSettingsResult> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Cancelling only stops a callback that has been posted but has not run yet; a
                    // callback that already ran is not affected.
                    if (!canceled) {
                        callback.onResult(result);
                    }
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }

    /**
     * The client behind API: it needs no Play services; a connect is reported done on the client's
     * looper, as a Play services client reports it once bound.
     */
    private static final class LocalClient implements Api.Client {

        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                    connectionCallbacks.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
