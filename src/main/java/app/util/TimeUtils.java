package app.util;

import app.model.TimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class TimeUtils {
    public static String currentTimestamp() {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.ENGLISH);
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * Values already a multiple are returned unchanged. Others move to the next multiple, e.g. 23
     * with multiple 5 gives 25 and 55 gives 60.
     */
    public static int roundUpToMultiple(int value, int multiple) {
        int valueToRet = value;
        if (value % multiple != 0) {
            valueToRet = value - (value % multiple) + multiple;
            if (value == valueToRet + 1)
                valueToRet += multiple;
        }
        return valueToRet;
    }

    public static TimeFormatter toTimeOfDay(int hours, int minutes, int multiple) {
        TimeFormatter timeFormatter = new TimeFormatter();

        //round up the minutes
        int newMinutes = roundUpToMultiple(minutes, multiple);

        //if rounded time is 60, need to set hour
        if (newMinutes == 60) {
            // e.g. 23:58 with multiple 5 rounds to 60 minutes, then hour 24, then 00:00.
            hours++;
            timeFormatter.setSelected(true);
            newMinutes = 0;
        }

        //set NewHour to 0 if it's 24
        int newHours = hours == 24 ? 0 : hours;

        timeFormatter.setHour(newHours);
        timeFormatter.setMinute(newMinutes);

        return timeFormatter;
    }
}
