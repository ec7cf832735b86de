/*
 * Builds a month title from a caller-supplied array of month labels, followed by a space and the
 * year.
 */
package calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class MonthLabelFormatter implements TitleFormatter {

    private final CharSequence[] labels;

    public MonthLabelFormatter(CharSequence[] labels) {
        if (labels == null) {//array check
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Only a minimum length is enforced. Entries past index 11 are never read, because month
        // indices go no higher than 11.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // getMonthValue returns 1 to 12, so 1 is subtracted to index the array. A day in March
        // reads labels[2], and the year is appended as plain digits.
        return new SpannableStringBuilder()
                .append(labels[day.getDate().getMonthValue() - 1])//month label
                .append(" ")
                .append(String.valueOf(day.getDate().getYear()));//year
    }
}
