/*
 * Builds display strings and epoch values for dates and times in the device's default time zone.
 * Formatting helpers turn millisecond timestamps into day, weekday, hour and slot labels, taking
 * localized text from the context returned by ProApp.getAppContext(). The calendar-day helpers
 * take a b_2, convert the date from its e() to the start of that day in the system zone, and then
 * use Calendar. Several methods return epoch seconds rather than milliseconds, and each call
 * builds its own SimpleDateFormat.
 */
package app.util;

import android.content.Context;

import app.model.TimeFormatter;

import com.prolificinteractive.materialcalendarview.b_2;
import com.solvilio.user.utils.ProApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import resources.AppArrays;
import resources.ResourceIdsSecondary;

import org.threeten.bp.ZoneId;

public abstract class DateUtils {

    /**
     * When timeIncluded is true the pattern is day/month/year, and when false it is day/month
     * only; neither contains hours or minutes, and any exception yields an empty string.
     */
    public static String formatDate(long millis, boolean timeIncluded) {
        try {
            if (timeIncluded) {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                return format.format(new Date(millis));
            } else {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
                return format.format(new Date(millis));
            }
        } catch (Exception ignore) {

        }
        return "";
    }

    /**
     * Returns the "today" string when the date matches now. Otherwise it returns the weekday
     * name, or "" if the lookup fails.
     */
    public static String formatDayLabel(long millis) {

        final Context c = ProApp.getAppContext();

        Date now = new Date(System.currentTimeMillis());
        Date selectedDate = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        // Today is decided by comparing the day/month/year strings of now and millis in the
        // default zone, so any time on the same calendar day matches.
        if (format.format(now).equals(format.format(selectedDate))) {
            return c.getString(ResourceIdsSecondary.today);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        try {
            // The weekdays array is indexed by DAY_OF_WEEK minus one, so Sunday (1) reads index 0
            // and Saturday (7) reads index 6; an array shorter than seven entries throws, and the
            // catch then falls through to the empty string.
            String[] arr = c.getResources().getStringArray(AppArrays.weekdays);
            return arr[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }


    public static String weekdayName(b_2 day) {
        Context c = ProApp.getAppContext();
        try {
            String[] arr = c.getResources().getStringArray(AppArrays.weekdays);
            // The day is taken at midnight in the system default zone and turned into epoch
            // milliseconds so that Calendar can compute its weekday.
            Date d = new Date(day.e().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return arr[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps a Calendar DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, to its own string
     * resource; any other value gives an empty string.
     */
    private static String weekdayFromIndex(Context c, int index) {
        String value;
        switch (index) {
            case 1:
                value = c.getString(ResourceIdsSecondary.sunday);
                break;
            case 2:
                value = c.getString(ResourceIdsSecondary.monday);
                break;
            case 3:
                value = c.getString(ResourceIdsSecondary.tuesday);
                break;
            case 4:
                value = c.getString(ResourceIdsSecondary.wednesday);
                break;
            case 5:
                value = c.getString(ResourceIdsSecondary.thursday);
                break;
            case 6:
                value = c.getString(ResourceIdsSecondary.friday);
                break;
            case 7:
                value = c.getString(ResourceIdsSecondary.saturday);
                break;
            default:
                value = "";
                break;
        }

        return value;
    }

    public static String formatSlotLabel(long millis, boolean nextDay) {

        // Zero or negative timestamps return an empty label before any resource is read.
        if (millis <= 0) return "";

        final Context c = ProApp.getAppContext();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
        SimpleDateFormat formatDateNextDay = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);

        format.setTimeZone(TimeZone.getDefault());
        formatDate.setTimeZone(TimeZone.getDefault());
        formatDateNextDay.setTimeZone(TimeZone.getDefault());

        Date date = new Date(millis);

        Calendar now = Calendar.getInstance();

        Calendar start = Calendar.getInstance();
        start.setTime(date);

        Calendar end = Calendar.getInstance();
        end.setTime(date);
        // The slot ends one hour after its start, so 14:30 gives 14:30-15:30 and 23:30 gives
        // 23:30-00:30.
        end.add(Calendar.HOUR, 1);

        String startFormatted = format.format(start.getTime());
        String endFormatted = format.format(end.getTime());
        String message = startFormatted + "-" + endFormatted;

        String dateFormatted = formatDate.format(start.getTime());
        String dateForwardFormatted = formatDateNextDay.format(start.getTime());
        String weekdayName = weekdayFromIndex(c, start.get(Calendar.DAY_OF_WEEK));

        // Both year and day of year must match, so the same day number in another year is not
        // today. On today, nextDay picks the range resource over the start-only one; on other days
        // it picks the full range over the start time, placed with the weekday and a
        // two-digit-year date in dayDateTime.
        if (now.get(Calendar.YEAR) == start.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR)) {
            if (nextDay) {
                return c.getString(ResourceIdsSecondary.todayTimeRange, startFormatted, endFormatted);
            } else {
                return c.getString(ResourceIdsSecondary.todayTime, startFormatted);
            }
        } else if (nextDay) {
            return c.getString(ResourceIdsSecondary.dayDateTime, weekdayName, dateForwardFormatted, message);
        } else {
            return c.getString(ResourceIdsSecondary.dayDateTime, weekdayName, dateForwardFormatted, startFormatted);
        }
    }

    public static String currentTimeSlot() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentCalendar.getTime());
        // The current hour and minute are passed with the constant 10 to TimeUtils.toTimeOfDay,
        // and the result's hour and formatted minute are joined with a colon.
        TimeFormatter timeFormatter = TimeUtils.toTimeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 10);
        return "" + timeFormatter.getHour() + ":" + timeFormatter.formatMinute();
    }

    public static String formatTime(long millis) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            return format.format(new Date(millis));
        } catch (Exception ignore) {
        }
        return "";
    }

    public static String formatHourRange(long millis) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date date = new Date(millis);

            Calendar start = Calendar.getInstance();
            start.setTime(date);

            Calendar end = Calendar.getInstance();
            end.setTime(date);
            // Gives the same one-hour range as formatSlotLabel without any day text, e.g. 09:15
            // yields 09:15-10:15.
            end.add(Calendar.HOUR, 1);
            return String.format(Locale.ENGLISH, "%s-%s", format.format(start.getTime()), format.format(end.getTime()));
        } catch (Exception ignore) {
        }
        return "";
    }

    public static String formatSelectedDate(b_2 day, boolean w) {
        Context c = ProApp.getAppContext();
        Date date = new Date(day.e().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String dateStr = format.format(date);

        String[] arr = c.getResources().getStringArray(AppArrays.weekdays);

        // With w set, the result is the prefix, the weekday, a dash and the date; otherwise only
        // the day/month/year string is returned.
        if (w) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return String.format(Locale.ENGLISH, "%s %s - %s",
                    c.getString(ResourceIdsSecondary.selectedDayPrefix),
                    arr[calendar.get(Calendar.DAY_OF_WEEK) - 1],
                    dateStr);
        }

        return dateStr;
    }

    public static long selectedDateStartSeconds(b_2 day) {
        Date date = new Date(day.e().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Starting from midnight, setting the hour to 9 gives exactly 09:00:00 local time, which
        // is divided by 1000 to return epoch seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        return calendar.getTimeInMillis() / 1000;
    }

    public static long parseDateTimeSeconds(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        try {
            // Parsing uses the default time zone; an unparseable string is logged and the method
            // returns 0.
            Date d = format.parse(dateTime);
            d = new Date(d.getTime());
            return d.getTime() / 1000;
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        return 0;
    }

    public static String today() {
        final Calendar calendar = Calendar.getInstance();
        String date = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, hence the plus one; single digits are padded, so month 3
        // becomes 03 and day 7 becomes 07.
        if (month.length() == 1) month = "0" + month;
        if (date.length() == 1) date = "0" + date;
        return date + "/" + month + "/" + year;
    }

    public static long todayNineAmSeconds() {
        Calendar calendar = Calendar.getInstance();
        // Only the hour is replaced, so the minutes, seconds and milliseconds keep the current
        // clock values: at 14:25:10 the result is today at 09:25:10, in seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        return calendar.getTimeInMillis() / 1000L;
    }

    public static long tomorrowNineAmSeconds() {
        Calendar calendar = Calendar.getInstance();
        // Adding the day first lets Calendar roll over month and year ends before the hour is set,
        // and the current minutes and seconds are kept here as well.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        return calendar.getTimeInMillis() / 1000L;
    }

    public static String tomorrow() {
        Date today = new Date();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Calendar.DATE is the same field as DAY_OF_MONTH, so adding 1 rolls into the next month
        // or year as needed.
        calendar.add(Calendar.DATE, 1);
        String date = String.valueOf(calendar.get(calendar.DAY_OF_MONTH));
        String month = String.valueOf(calendar.get(calendar.MONTH) + 1);
        String year = String.valueOf(calendar.get(calendar.YEAR));
        if (month.length() == 1)
            month = "0" + month;
        if (date.length() == 1)
            date = "0" + date;
        return date + "/" + month + "/" + year;
    }

    /**
     * Compares the formatted day/month/year strings.
     */
    public static boolean isToday(long millis) {
        Date now = new Date(System.currentTimeMillis());
        Date selectedDate = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return format.format(now).equals(format.format(selectedDate));
    }
}
