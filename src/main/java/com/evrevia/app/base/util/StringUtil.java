package com.evrevia.app.base.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    /**
     * The picked date as yyyy-MM-dd. DatePickerFragment hands the values on in day, month
     * (0-based), year order.
     */
    public static String getDateWithddmmyyyy(Context context, int day, int month, int year) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    /**
     * Age in whole years of a dd/MM/yyyy birth date; "0" when it can't be read.
     */
    public static String getAge(String birthdate) {
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(birthdate);
            Calendar dob = Calendar.getInstance();
            dob.setTime(date);
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return String.valueOf(Math.max(age, 0));
        } catch (Exception e) {
            return "0";
        }
    }
}
