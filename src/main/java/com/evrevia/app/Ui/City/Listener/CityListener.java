/*
 * Callback for city list taps, each reported by adapter position.
 */
package com.evrevia.app.Ui.City.Listener;

public interface CityListener {
    void onCityClick(int position);

    void onMainCityClick(int position);
}
