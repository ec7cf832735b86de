package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * DEFAULT is one shared instance built when the interface loads, so it keeps the locale that was
 * current then.
 */
public interface DayFormatter {

    /**
     * Default formatter to turn CalendarDays into strings
     */
    DayFormatter DEFAULT = new DayOfMonthFormatter();

    /**
     * Format a single day
     *
     * @param day day to format
     * @return string representation
     */
    String format(CalendarDay day);
}
