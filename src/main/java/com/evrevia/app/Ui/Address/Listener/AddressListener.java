/*
 * Receives edit and delete taps from address rows as adapter positions.
 */
package com.evrevia.app.Ui.Address.Listener;

public interface AddressListener {
    public void onAddressClick(int position);
    public void onDelete(int position);
}
