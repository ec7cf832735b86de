/*
 * Contract for turning a CalendarDay into a calendar title; DEFAULT uses MonthTitleFormatter's
 * month-and-year pattern.
 */
package calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {

    TitleFormatter DEFAULT = new MonthTitleFormatter();

    CharSequence format(CalendarDay day);
}
