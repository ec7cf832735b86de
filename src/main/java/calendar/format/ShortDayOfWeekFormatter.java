/*
 * Names weekdays by their short display name, such as "Mon" in English, using the default locale
 * read on each call.
 */
package calendar.format;

import java.util.Locale;

import org.threeten.bp.format.TextStyle;

import org.threeten.bp.DayOfWeek;

public final class ShortDayOfWeekFormatter implements DayOfWeekFormatter {


    @Override
    public CharSequence format(DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }
}
