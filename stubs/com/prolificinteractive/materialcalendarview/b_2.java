// Stand-in for material-calendarview's CalendarDay (not served by Maven Central) under the obfuscated name b_2
// that some callers use; CalendarDay implements it. e() is the library's getDate().
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public interface b_2 {
    LocalDate e();
}
