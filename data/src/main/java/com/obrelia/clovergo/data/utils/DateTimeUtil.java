package com.obrelia.clovergo.data.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/***
 * Class to handle date and time transformation
 */
public class DateTimeUtil {

    /**
     * Every formatting method below assigns this shared field and then formats with it. The
     * methods are static synchronized, so the assignment and the format call of one call run
     * together.
     */
    private static SimpleDateFormat formatter;

    /**
     * Transform unix timestamp to date object
     * @param stringDate unix timestamp
     * @return date object
     */
    public static Date getDateFromUnixTimestamp(String stringDate) {
        // The text is parsed as a decimal number and truncated to whole milliseconds, since Date
        // takes milliseconds since the epoch. For example, "1500000000000.7" becomes
        // 1500000000000. Text that is not a number throws NumberFormatException.
        double value = new Double(stringDate);
        Date created = new Date((long)value);
        return created;
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getMonthDateFormatString(Date date) {
        // Locale.ENGLISH keeps month names and the AM/PM marker in English whatever the device
        // language is. The device default time zone still applies. Example output: "March 05,
        // 2020".
        formatter = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getMonthDayFormatString(Date date) {
        formatter = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getShortMonthDayFormatString(Date date) {
        formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getDateFormatString(Date date) {
        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getDateTimeFormatString(Date date) {
        // hh is the 12-hour field, so the aa marker is what tells morning from afternoon. Example
        // output: "03/05/20 02:07 PM".
        formatter = new SimpleDateFormat("MM/dd/yy hh:mm aa", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getDateTimeMsFormatString(Date date) {
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getCompleteDateTimeFormatString(Date date) {
        formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Transform date into a custom string representation
     * @param date: Date object
     * @return instance of string representation
     */
    public static synchronized String getTimeFormatString(Date date) {
        formatter = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        return formatter.format(date);
    }


    /**
     * Validates if two dates are on the same day
     * @return true if both dates fall on the same day
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Days are compared in the device default time zone. Year and day-of-year must both match,
        // so the same day-of-year in two different years is false.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Determines if a date is in today
     * @param date of the day to verify
     * @return true if date belongs to today
     */
    public static boolean isToday(Date date) {

        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);

        Calendar calToday = Calendar.getInstance();
        return (calToday.get(Calendar.YEAR) == calDate.get(Calendar.YEAR) && calToday.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Determines if a date is in yesterday
     * @param date of the day to verify
     * @return true if date belongs to yesterday
     */
    public static boolean isYesterday(Date date) {
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(date);

        Calendar calYesterday = Calendar.getInstance();
        // add() carries into the year, so on January 1 this gives December 31 of the previous
        // year.
        calYesterday.add(Calendar.DAY_OF_YEAR, -1);

        return (calYesterday.get(Calendar.YEAR) == calDate.get(Calendar.YEAR) && calYesterday.get(Calendar.DAY_OF_YEAR) == calDate.get(Calendar.DAY_OF_YEAR));

    }


    /**
     * Transform a date with time into a date without time in order to make the comparison easy
     * It can work with the current date or a passed date
     * @return date without time
     */
    public static Date getDateWithoutTime(Date... date) {
        // With no argument the current moment is used. Any arguments after the first are ignored.
        Calendar cal = Calendar.getInstance();
        if (date != null && date.length > 0)
            cal.setTime(date[0]);
        // This set() leaves milliseconds untouched, which is why the next line clears them. The
        // hour set here is the 24-hour field, so the result is midnight.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Determines if a date is in a range
     * @param date to be verified
     * @param dateRange date to verify if the date is in a range
     * @return true if it belongs to the range, false if not
     */
    public static boolean isDateInRange(Date date, List<Date> dateRange) {

        // Only the first two elements count, as start and end. Fewer than two gives false. Both
        // ends are compared by day, so any time on the start or end day matches.
        if (dateRange != null && dateRange.size() > 1) {
            Date minDate = dateRange.get(0);
            Date maxDate = dateRange.get(1);
            return DateTimeUtil.isSameDay(date, minDate) || DateTimeUtil.isSameDay(date, maxDate)
                    || date.after(minDate) && date.before(maxDate);
        } else
            return false;
    }
}
