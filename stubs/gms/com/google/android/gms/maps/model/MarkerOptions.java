/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions of Google Play services
 * (play-services-maps). Only the members the app calls.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
