/*
 * Callback interface that receives a delete request for the item at a given position.
 */
package com.evrevia.app.Ui.Home.Listener;

public interface CartListener {
    void onDelete(int position);
}
