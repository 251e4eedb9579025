/*
 * Callback for a click on the search result at a given position.
 */
package com.evrevia.app.Ui.Listener;

public interface SearchListener {
    public void onClick(int position);
}
