/*
 * Turns a CalendarDay into its day-of-month number using a threeten DateTimeFormatter.
 */
package calendar.format;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class DayOfMonthFormatter implements DayFormatter {

    private final DateTimeFormatter formatter;

    public DayOfMonthFormatter() {
        // The single "d" pattern prints no leading zero, so the 5th gives "5" and the 25th gives
        // "25". The locale is read once, at construction.
        this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
    }

    public DayOfMonthFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(CalendarDay day) {
        return formatter.format(day.getDate());//date to string
    }
}
