/*
 * Callback for a tap on a notification row, passed the row's adapter position.
 */
package com.evrevia.app.Ui.Notifications.Listener;

public interface NotificationListener {
    void onNotifClick(int pos);
}
