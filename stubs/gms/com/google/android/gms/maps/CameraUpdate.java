/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of Google Play services (play-services-maps):
 * the camera position a move or animation ends at.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
