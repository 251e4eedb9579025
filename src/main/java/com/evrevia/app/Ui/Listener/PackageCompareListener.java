/*
 * Callback for a request to compare the package at a given position.
 */
package com.evrevia.app.Ui.Listener;

public interface PackageCompareListener {
    public void onCompare(int position);
}
