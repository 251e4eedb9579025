/*
 * Callback interface that receives the position of the item chosen through onSlotSelect.
 */
package com.evrevia.app.Ui.Home.Listener;

public interface SlotListener {
    void onSlotSelect(int position);
}
