/*
 * Stand-in for com.google.android.gms.location.LocationSettingsRequest of Google Play services
 * (play-services-location). Only the members the app calls; the stand-in's settings check
 * always succeeds, so the request carries nothing it reads.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
