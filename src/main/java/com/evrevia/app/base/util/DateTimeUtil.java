/*
 * Static helpers that reformat date strings between fixed SimpleDateFormat patterns, compare two
 * date strings, and derive formatted dates from the current clock. Every method builds its own
 * formatters on each call, and no formatter is kept in a field. The converters return an empty
 * string when parsing fails, null input included, and the comparisons return false or 0, so
 * callers cannot tell bad input from a real result. Formatters without an explicit locale use the
 * device default locale and time zone, which decides month and weekday names.
 */
package com.evrevia.app.base.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * Parses yyyy-MM-dd and prints dd/MM/yyyy. Parsing is lenient, so out-of-range fields roll
     * over rather than fail: month 13 becomes month 1 of the next year.
     */
    public static String changeyyyyMMddtoddMMyyyy(String date) {
        String finaldate = date;
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }
    /**
     * Converts dd/MM/yyyy input to yyyy-MM-dd, the inverse of changeyyyyMMddtoddMMyyyy.
     */
    public static String changeYYYYMMDDTODDMMYYYY(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }
    /**
     * Reads a dash-separated date with an abbreviated month name and prints day, abbreviated
     * month, a comma and the year; the month name must match the default locale's abbreviations to
     * parse.
     */
    public static String changeddMMyyyytoddMMMyyyy(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * Returns a full date, not a weekday: dd-MM-yyyy becomes dd MMM yyyy with the month
     * abbreviated in the default locale.
     */
    public static String getDayfromDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(date);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }
    /**
     * Parses dd MMM yyyy into yyyy-MM-dd, giving the same result as changeddMMMyytoyyyyMMdd for
     * every input.
     */
    public static String changeddMMMyytoddMMyyyy(String fromdate) {
        String outputDateStr = "";
        SimpleDateFormat inFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inFormat.parse(fromdate);
            outputDateStr = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputDateStr;

    }

    /**
     * Only swaps separators: dd-MM-yyyy becomes dd/MM/yyyy.
     */
    public static String changeddMMMyytoddMMyyy(String fromdate) {
        String outputDateStr = "";
        SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inFormat.parse(fromdate);
            outputDateStr = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputDateStr;

    }

    public static String changeddMMMyytoyyyyMMdd(String fromdate) {
        String outputDateStr = "";
        SimpleDateFormat inFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inFormat.parse(fromdate);
            outputDateStr = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputDateStr;

    }
    /**
     * Inverse of changeddMMMyytoyyyyMMdd: yyyy-MM-dd in, dd MMM yyyy out.
     */
    public static String chageyyyyMMddtoddMMMyyyy(String fromdate) {
        String outputDateStr = "";
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        try {
            date = inFormat.parse(fromdate);
            outputDateStr = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputDateStr;

    }
    /**
     * Returns the full weekday name of a dd MMM yyyy date, spelled in the default locale, or an
     * empty string when the date does not parse.
     */
    public static String changeDatetoDay(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEEE");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }
    /**
     * True when start is at or before end, both given as dd-MM-yyyy HH:mm. A parse failure also
     * yields false, the same answer as start being later.
     */
    public static boolean checkDate(String startDate, String endDate) {
        boolean check = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            Date todayTime = sdf.parse(startDate);
            Date todayTime2 = sdf.parse(endDate);

            if (todayTime.before(todayTime2) || todayTime.equals(todayTime2)) {
                check = true;
            } else {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }
    /**
     * Same test as checkDate for yyyy-MM-dd HH:mm input, the pattern that getCurrentFullDate and
     * addHour produce.
     */
    public static boolean checkDate2(String startDate, String endDate) {
        boolean check = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date todayTime = sdf.parse(startDate);
            Date todayTime2 = sdf.parse(endDate);

            if (todayTime.before(todayTime2) || todayTime.equals(todayTime2)) {
                check = true;
            } else {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }

    /**
     * The opposite direction: true when start is at or after end. Times are not part of the
     * pattern, so two values on the same day compare equal and return true.
     */
    public static boolean checkDate1(String startDate, String endDate) {
        boolean check = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date todayTime = sdf.parse(startDate);
            Date todayTime2 = sdf.parse(endDate);

            if (todayTime.after(todayTime2) || todayTime.equals(todayTime2)) {
                check = true;
            } else {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }
    /**
     * Same on-or-after test as checkDate1 for dd/MM/yyyy strings, such as those from getDays,
     * getMonths and getYear.
     */
    public static boolean checkDate5(String startDate, String endDate) {
        boolean check = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date todayTime = sdf.parse(startDate);
            Date todayTime2 = sdf.parse(endDate);

            if (todayTime.after(todayTime2) || todayTime.equals(todayTime2)) {
                check = true;
            } else {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }

    /**
     * Turns a dash-separated day-month-year string into yyyy-MM-dd, the reverse of
     * changeyyyymmddtoddMMyyyy.
     */
    public static String changeddmmyyyytoddMMyyyy(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * Converts yyyy-MM-dd to dd-MM-yyyy, the pattern that getCurrentDate and checkDate1 use.
     */
    public static String changeyyyymmddtoddMMyyyy(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * Keeps the time: yyyy-MM-dd HH:mm:ss becomes dd/MM/yyyy HH:mm:ss on the 24-hour clock. Input
     * lacking seconds fails to parse and returns an empty string.
     */
    public static String changeyyyyMMddtoddMMyyyytime(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * Same input pattern as above, but the output drops the time, leaving dd MMM, yyyy.
     */
    public static String changeyyyyMMddtoddMMyyyytime1(String date) {
        String finaldate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy");
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * General form of the converters. The first argument is parsed as text with inputformat, not
     * as a number. The formatters are built outside the try, so an invalid pattern throws
     * IllegalArgumentException to the caller instead of returning an empty string.
     */
    public static String convertDate(String dateInMilliseconds, String inputformat, String outformat) {
        String finaldate = dateInMilliseconds;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputformat);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outformat);
        Date dateSend = null;
        String outputDateStr = "";
        try {
            dateSend = inputFormat.parse(finaldate);
            outputDateStr = outputFormat.format(dateSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDateStr;
    }

    /**
     * The getCurrent methods format the present moment in the device time zone with an English
     * locale, so getCurrentDay always yields an English weekday name.
     */
    public static String getCurrentDate() {
        String formattedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        return formattedDate;
    }
    public static String getCurrentFullDate() {
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        return formattedDate;
    }

    public static String getCurrentTime() {
        String formattedDate = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        return formattedDate;
    }

    public static String getCurrentDay() {
        String formattedDate = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        return formattedDate;
    }
    /**
     * Formats now to the minute and parses it back to drop seconds and milliseconds, then adds
     * hours. The result is printed as dd-MM-yyyy HH:mm, not the yyyy-MM-dd pattern used for the
     * round trip. For example, at 22:45 with hours 3 it gives 01:45 on the following day.
     */
    public static String getCurrentExtendedTime(int hours) {

        String dateInString = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
        SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf_date.parse(dateInString);
        } catch (ParseException e) {
            // The string came from the same pattern a line earlier, so a failure here is rethrown
            // unchecked rather than returned as an empty string.
            throw new RuntimeException(e);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR, hours);
        Date newDate = cal.getTime();

        String output = new SimpleDateFormat(
                "dd-MM-yyyy HH:mm").format(newDate);

        System.out.println("Time here " + cal.getTime());
        System.out.println("date " + output);

        return output;
    }
    /**
     * Adds hours to a yyyy-MM-dd HH:mm string and returns the same pattern: 23:30 plus 2 gives
     * 01:30 of the next day, and negative hours go back. A parse failure returns null, not an
     * empty string. A null argument throws NullPointerException, since only ParseException is
     * caught.
     */
    public static String addHour(String date, int hours) {
        String inputDate = date;
        String outputDate = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            // Parse the input date string into a Date object
            Date parsedDate = inputFormat.parse(inputDate);

            // Create a Calendar instance and set the time to the parsed date
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            // Add the specified number of hours to the calendar
            calendar.add(Calendar.HOUR, hours);

            // Get the updated date from the calendar and format it
            outputDate = outputFormat.format(calendar.getTime());
        } catch (ParseException e) {
            System.out.println(" Parsing Exception");
        }
        return outputDate;
    }
    /**
     * Returns startdate minus endDate in milliseconds, both as yyyy-MM-dd HH:mm:ss: a startdate
     * one hour after endDate gives 3600000, and an earlier one gives a negative value. A parse
     * failure returns 0, the same as equal times.
     */
    public static long checkDate4(String endDate, String startdate) {
        long diff =0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date end_date = formatter.parse(startdate);
            Date start_date = formatter.parse(endDate);


            diff = end_date.getTime() - start_date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }
    /**
     * Round-trips today through dd/MM/yyyy to get midnight, adds days and returns dd/MM/yyyy; day
     * 30 plus 5 in a 31-day month gives day 4 of the next month.
     */
    public static String getDays(int days) {
        String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        SimpleDateFormat sdf_date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf_date.parse(formattedDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days); //minus number would decrement the days
        Date newDate = cal.getTime();

        String output = new SimpleDateFormat(
                "dd/MM/yyyy").format(newDate);

        System.out.println("Time here " + cal.getTime());
        System.out.println("date " + output);

        return output;
    }
    /**
     * Adds months, whatever the parameter name says. Calendar clamps the day, so day 31 plus one
     * month into a 30-day month gives day 30.
     */
    public static String getMonths(int days) {

        String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        SimpleDateFormat sdf_date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf_date.parse(formattedDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, days);
        Date newDate = cal.getTime();

        String output = new SimpleDateFormat(
                "dd/MM/yyyy").format(newDate);

        System.out.println("Time here " + cal.getTime());
        System.out.println("date " + output);

        return output;
    }
    /**
     * Adds years to today; a leap-day start lands on the last day of February in a non-leap year.
     */
    public static String getYear(int days) {

        String formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        SimpleDateFormat sdf_date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf_date.parse(formattedDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, days);
        Date newDate = cal.getTime();

        String output = new SimpleDateFormat(
                "dd/MM/yyyy").format(newDate);

        System.out.println("Time here " + cal.getTime());
        System.out.println("date " + output);

        return output;
    }
}
