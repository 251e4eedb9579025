package com.evrevia.app.base.util;

import android.location.Address;

import java.util.List;

/**
 * Result of Utility.getCityName: the geocoder's addresses, or null when it failed.
 */
public interface OnGeocoderFinishedListener {
    void onFinished(List<Address> results);
}
