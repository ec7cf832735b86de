package calendar.format;

import org.threeten.bp.DayOfWeek;

/**
 * The DEFAULT instance stores no locale; it reads the current one on every call.
 */
public interface DayOfWeekFormatter {

    /**
     * Default formatter to turn day of the week into text
     */
    DayOfWeekFormatter DEFAULT = new ShortDayOfWeekFormatter();

    CharSequence format(DayOfWeek dayOfWeek);
}
