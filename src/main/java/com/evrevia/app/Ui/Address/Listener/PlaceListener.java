/*
 * Receives the full text of the place row the user tapped.
 */
package com.evrevia.app.Ui.Address.Listener;

public interface PlaceListener {
    public void onPlaceClick(String place);

}
