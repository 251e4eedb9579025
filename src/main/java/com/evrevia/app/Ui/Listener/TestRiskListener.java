/*
 * Callback for a click on the test risk at a given position.
 */
package com.evrevia.app.Ui.Listener;

public interface TestRiskListener {
    public void onTestRiskClick(int position);
}
