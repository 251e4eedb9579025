/*
 * Callback interface that receives an apply action for the item at a given position.
 */
package com.evrevia.app.Ui.Home.Listener;

public interface CouponListener {
    void onApply(int position);
}
