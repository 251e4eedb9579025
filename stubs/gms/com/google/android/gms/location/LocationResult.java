/*
 * Stand-in for com.google.android.gms.location.LocationResult of Google Play services
 * (play-services-location): the fixes handed to a LocationCallback.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public List<Location> getLocations() {
        return locations;
    }

    @Override
    public String toString() {
        return "LocationResult" + locations;
    }
}
