/*
 * Formats month titles with a threeten DateTimeFormatter, which defaults to a full month name
 * followed by the year.
 */
package calendar.format;

import org.threeten.bp.format.DateTimeFormatter;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class MonthTitleFormatter implements TitleFormatter {

    private final DateTimeFormatter formatter;

    public MonthTitleFormatter() {
        // "LLLL" gives the standalone full month name and "yyyy" gives the year of era. ofPattern
        // without a locale uses the default locale current at construction.
        this(DateTimeFormatter.ofPattern("LLLL yyyy"));
    }

    public MonthTitleFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
