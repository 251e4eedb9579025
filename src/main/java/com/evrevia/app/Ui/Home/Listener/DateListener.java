/*
 * Callback interface that receives the position of the item chosen through onDateSelect.
 */
package com.evrevia.app.Ui.Home.Listener;

public interface DateListener {
    void onDateSelect(int position);
}
