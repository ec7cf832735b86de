/*
 * Holds an hour, a minute and a selection flag. formatMinute pads the minute to two digits, with
 * Locale.US keeping the digits ASCII, so 5 becomes "05" and 30 stays "30".
 */
package app.model;

import java.util.Locale;

public class TimeFormatter {
    private int hour;
    private int minute;
    private boolean selected = false;

    public int getHour() {
        return hour;
    }

    public String formatMinute() {
        return String.format(Locale.US, "%02d", minute);
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
