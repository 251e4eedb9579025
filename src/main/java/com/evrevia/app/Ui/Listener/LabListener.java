/*
 * Callback for a click on a lab's directions, identified by list position.
 */
package com.evrevia.app.Ui.Listener;

public interface LabListener {
    public void onDirectionClick(int position);
}
