/*
 * Callback for a selected ruler position, implemented by BMINewActivity and passed to
 * RulerAdapter.
 */
package com.evrevia.app.Ui.BMI;

public interface RulerListener {

    void onSelect(int pos);
}
