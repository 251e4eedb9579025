/*
 * Stand-in for com.google.android.gms.location.LocationCallback of Google Play services
 * (play-services-location). The app subclasses it and overrides onLocationResult.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
