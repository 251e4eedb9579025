/*
 * Callback interface that receives select and edit-click events, each identified by the item's
 * position.
 */
package com.evrevia.app.Ui.Home.Listener;

public interface CartMemberListener {
    void onMemberSelect(int position);

    void onMemberEditClick(int position);

}
