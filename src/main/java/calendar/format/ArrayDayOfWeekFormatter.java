/*
 * Names the days of the week from a caller-supplied array, which the constructor checks for null
 * and for exactly seven labels.
 */
package calendar.format;

import org.threeten.bp.DayOfWeek;

public class ArrayDayOfWeekFormatter implements DayOfWeekFormatter {

    private final CharSequence[] dayNames;

    public ArrayDayOfWeekFormatter(CharSequence[] dayNames) {
        if (dayNames == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        if (dayNames.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        // Stores the array reference itself, so later edits by the caller change the returned
        // names.
        this.dayNames = dayNames;
    }

    @Override
    public CharSequence format(DayOfWeek day) {
        // DayOfWeek values run from 1 (Monday) to 7 (Sunday), so index 0 must hold Monday's label.
        // For example, WEDNESDAY gives 3, which reads dayNames[2].
        return dayNames[day.getValue() - 1];
    }
}
