/*
 * Stand-in for com.google.android.gms.maps.model.Marker of Google Play services (play-services-maps):
 * a marker the stand-in GoogleMap keeps. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private boolean draggable;

    public Marker(LatLng position) {
        this.position = position;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
