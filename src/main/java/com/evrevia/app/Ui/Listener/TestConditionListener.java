/*
 * Callback for a click on the test condition at a given position.
 */
package com.evrevia.app.Ui.Listener;

public interface TestConditionListener {
    public void onTestConditionClick(int position);
}
