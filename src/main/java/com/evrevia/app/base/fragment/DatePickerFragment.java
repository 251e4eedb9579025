/*
 * Builds a DatePickerDialog whose starting date and min/max bounds come from fields set through
 * the setters, then passes the picked date to a DateTimeListeners callback together with a stored
 * View. onCreateDialog reads the fields only when the dialog is created, so the setters must run
 * before it is shown. setDateTimeListeners must run before a date is picked. The branches are
 * checked in a fixed order: an explicit default date wins, then nextDate, then dob, and otherwise
 * the plain case applies.
 */
package com.evrevia.app.base.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.evrevia.app.base.util.DateTimeListeners;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * mmonth, yyear and dday hold the explicit default date; mmonth is 1-based and is reduced by
     * one before it reaches the dialog.
     */
    int mmonth;
    int yyear;
    int dday;
    int defaultYear;
    boolean defaultdate = false;
    boolean nextDate;
    /**
     * The number of years subtracted from today to get the earliest selectable date.
     */
    int minimumYearAgo;
    boolean minimumDateBoolean;
    boolean currentMax;
    /**
     * In the plain branch, only newmax == 0 adds one day to the minimum; the default of 1 leaves
     * the minimum at exactly minimumYearAgo years back.
     */
    int newmax = 1;
    /**
     * 0 uses the default dialog theme; any other value selects Theme_Holo_Dialog, but only in the
     * default-date and dob branches.
     */
    int mode = 0;
    boolean dob = false;

    DatePickerDialog dateDialog;
    DateTimeListeners dateTimeListeners;
    View view;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // c starts at the current moment, and each bound below shifts it in place, so every bound
        // is computed from whatever the earlier steps left in c.
        final Calendar c = Calendar.getInstance();
        int newcurrentyear = c.get(Calendar.YEAR);
        int currentmonth = c.get(Calendar.MONTH);
        int currentday = c.get(Calendar.DAY_OF_MONTH);
        // defaultYear holds the number of years to go back from the current year
        int year = newcurrentyear - defaultYear;

        if (defaultdate) {

            if (mode == 0) {
                // mmonth - 1 turns the stored 1-based month into the 0-based month the dialog
                // expects; this branch sets no min or max.
                dateDialog = new DatePickerDialog(getActivity(), this, yyear, mmonth - 1, dday);
            } else {
                dateDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Dialog, this, yyear,
                        mmonth - 1, dday);
            }
        } else {
            if (nextDate) {
                // Starts on the day after today's day of the month, in the year that was shifted
                // back.
                dateDialog = new DatePickerDialog(getActivity(), this, year, currentmonth, currentday + 1);
                if (minimumDateBoolean) {
                    DatePicker datePicker = dateDialog.getDatePicker();
                    // With minimumYearAgo 18, the earliest selectable date becomes one day after
                    // the date 18 years ago.
                    c.add(Calendar.YEAR, -minimumYearAgo);
                    c.add(Calendar.DAY_OF_MONTH, +1);
                    datePicker.setMinDate(c.getTimeInMillis());

                }
                if (currentMax) {
                    DatePicker datePicker1 = dateDialog.getDatePicker();
                    c.add(Calendar.DAY_OF_MONTH, 0);
                    c.add(Calendar.MONTH, +3);
                    datePicker1.setMaxDate(c.getTimeInMillis());
                }
            } else if (dob) {
                if (mode == 0) {
                    // A date-of-birth picker opens on 1 January of the shifted year.
                    dateDialog = new DatePickerDialog(getActivity(), this, year, Calendar.JANUARY, 1);
                } else {
                    dateDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Dialog, this, year, Calendar.JANUARY, 1);
                }
                // This runs before the minimum block, so c is still unshifted and both zero adds
                // leave the maximum at the current moment.
                if (currentMax) {
                    DatePicker datePickerDOB = dateDialog.getDatePicker();
                    c.add(Calendar.DAY_OF_MONTH, 0);
                    c.add(Calendar.MONTH, 0);
                    datePickerDOB.setMaxDate(c.getTimeInMillis());
                }
                if (minimumDateBoolean) {
                    DatePicker datePickerDOB = dateDialog.getDatePicker();
                    c.add(Calendar.YEAR, -minimumYearAgo);
                    c.add(Calendar.DAY_OF_MONTH, +1);
                    datePickerDOB.setMinDate(c.getTimeInMillis());
                }
            } else {
                dateDialog = new DatePickerDialog(getActivity(), this, year, currentmonth, currentday);
                if (minimumDateBoolean) {
                    DatePicker datePicker2 = dateDialog.getDatePicker();
                    c.add(Calendar.YEAR, -minimumYearAgo);
                    // For example, with minimumYearAgo 1 and newmax 0, the minimum is the day
                    // after the date one year ago.
                    if (newmax == 0)
                        c.add(Calendar.DAY_OF_MONTH, +1);
                    datePicker2.setMinDate(c.getTimeInMillis());
                }
                if (currentMax) {
                    DatePicker datePicker3 = dateDialog.getDatePicker();
                    c.add(Calendar.DAY_OF_MONTH, 0);
                    c.add(Calendar.MONTH, +3);
                    datePicker3.setMaxDate(c.getTimeInMillis());
                }
            }

        }
        return dateDialog;
    }

    public void setDateTimeListeners(DateTimeListeners dateTimeListeners, View view) {

        this.dateTimeListeners = dateTimeListeners;
        this.view = view;

    }


    /**
     * month arrives 0-based from the picker, unlike the 1-based month setDefaultDate takes, and
     * the stored view is passed on instead of the DatePicker.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        dateTimeListeners.setDate(day, month, year, this.view);
    }

    public void setDefaultYear(int year, boolean nextDate) {
        defaultYear = year;
        this.nextDate = nextDate;

    }

    /**
     * This overload sets the year offset and the flag; the int-only overload of the same name sets
     * newmax instead.
     */
    public void setMinimumDateInDatePicker(int year, boolean minimumDate) {
        minimumYearAgo = year;
        minimumDateBoolean = minimumDate;

    }

    public void setDefaultDate(int mYear, int mMonth, int mDay, boolean flag) {
        yyear = mYear;
        mmonth = mMonth;
        dday = mDay;
        defaultdate = flag;
    }


    /**
     * The bound this sets depends on the branch: three months past c in the nextDate and plain
     * branches, and the current moment in the dob branch.
     */
    public void setMaximumDateInDatePicker(boolean currentDay) {
        currentMax = currentDay;

    }

    public void setMinimumDateInDatePicker(int newMax) {
        newmax = newMax;

    }

    public void setMode(int mode) {
        this.mode = mode;

    }

    /**
     * Has an effect only when defaultdate and nextDate are both false.
     */
    public void setMinimumForDob(boolean b) {
        dob = b;
    }

}
