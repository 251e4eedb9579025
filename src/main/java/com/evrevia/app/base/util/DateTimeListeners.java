/*
 * Callback pair receiving a year, month and day with a View, or hours and minutes.
 */
package com.evrevia.app.base.util;

import android.view.View;

public interface DateTimeListeners {
    public void setDate(int year, int month, int day, View view);

    public void setTime(int selectedHours, int selectedMinute);
}
