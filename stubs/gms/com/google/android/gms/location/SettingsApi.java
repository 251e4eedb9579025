/*
 * Stand-in for com.google.android.gms.location.SettingsApi of Google Play services
 * (play-services-location). GoogleApiClient and PendingResult are the real classes of
 * play-services-base.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
