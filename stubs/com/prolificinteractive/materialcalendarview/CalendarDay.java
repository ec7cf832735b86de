// Stand-in for material-calendarview 2.x's CalendarDay (not served by Maven Central): one day, held as a
// threetenbp LocalDate, so months run 1 to 12.
package com.prolificinteractive.materialcalendarview;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.LocalDate;

public final class CalendarDay implements b_2, Parcelable {
    private final LocalDate date;

    /**
     * Only this package can create a CalendarDay in this stub, while the library offers public
     * factories such as CalendarDay.from and CalendarDay.today.
     */
    CalendarDay(LocalDate date) {
        this.date = date;
    }

    @Override
    public LocalDate e() {
        return date;
    }

    public LocalDate getDate() { return date; }

    @Override
    public String toString() {
        return "CalendarDay{" + date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(date.getYear());
        dest.writeInt(date.getMonthValue());
        dest.writeInt(date.getDayOfMonth());
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(LocalDate.of(in.readInt(), in.readInt(), in.readInt()));
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
