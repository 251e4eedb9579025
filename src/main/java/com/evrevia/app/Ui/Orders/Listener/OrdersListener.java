/*
 * Callback contract through which order list rows report a tap by row position.
 */
package com.evrevia.app.Ui.Orders.Listener;

public interface OrdersListener {
    /*
     Interface to listen Orders
     */
    void onOrdersClick(int position);
    void onReordersClick(int position);
    void onWalkinOrderClick(int position);
}
