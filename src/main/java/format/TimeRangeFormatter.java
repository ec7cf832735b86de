package format;

import java.util.Locale;

import model.WorkHour;

/**
 * Text of a time-slot row: the title and its hours, e.g. "Morning 08:00-12:00".
 */
public final class TimeRangeFormatter {

    /**
     * A non-null note is added on its own line when noteOnNewLine is set, otherwise in brackets
     * after the hours.
     */
    public static String format(WorkHour hours, String title, String note, boolean noteOnNewLine) {
        String text = String.format(Locale.ENGLISH, "%s %02d:00-%02d:00", title, hours.getStartTime(), hours.getEndTime());
        if (note == null) {
            return text;
        }
        return noteOnNewLine ? text + "\n" + note : text + " (" + note + ")";
    }
}
