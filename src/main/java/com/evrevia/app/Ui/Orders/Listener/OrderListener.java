package com.evrevia.app.Ui.Orders.Listener;

/**
 * Callbacks carry only the list position; the implementer looks up the order.
 */
public interface OrderListener {
    /*
     Interface to listen Orders
     */
    void onOrderClick(int position);
    void onReorderClick(int position);
}
