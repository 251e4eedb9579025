/*
 * Callback with no arguments, raised when a scroll occurs.
 */
package com.evrevia.app.Ui.Listener;

public interface ScrollListener {
    public void onScroll();
}
