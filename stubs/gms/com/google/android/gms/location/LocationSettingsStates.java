/*
 * Stand-in for com.google.android.gms.location.LocationSettingsStates of Google Play services
 * (play-services-location). The app fetches it from the settings result and reads nothing from it.
 */
package com.google.android.gms.location;

public final class LocationSettingsStates {

    LocationSettingsStates() {
    }
}
