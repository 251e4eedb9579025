/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services
 * (play-services-location), which a Robolectric device does not host. The fixes come from Android's
 * LocationManager (on a Robolectric device a test sets them through ShadowLocationManager); the
 * returned Task objects are the real ones of play-services-tasks.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last-known fix over all providers, or null when there is none.
     */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnownLocation());
    }

    /**
     * Delivers the last-known fix (if any) and then every new fix of the device's providers to the
     * callback, on the given looper (the calling thread's looper when null), until removed.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper;
        if (target == null) {
            target = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listeners.get(callback) == this) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(callback, listener);
        for (String provider : locationManager.getAllProviders()) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
            }
        }
        final Location last = lastKnownLocation();
        if (last != null) {
            new Handler(target).post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(last);
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private Location lastKnownLocation() {
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
