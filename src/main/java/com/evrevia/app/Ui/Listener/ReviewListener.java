/*
 * Callback for a "know more" click on the review at a given position.
 */
package com.evrevia.app.Ui.Listener;

public interface ReviewListener {
    public void onKnowMoreClick(int position);
}
