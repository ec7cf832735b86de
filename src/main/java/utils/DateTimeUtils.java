package utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.DateTimeItem;
import app.util.DateUtils;
import com.solvilio.user.R;
import domain.pro.DateRangeType;
import model.WorkingHourRanges;

/**
 * Rows of the date and time step: now (urgent), today and tomorrow with their time slots, and
 * another day picked on the calendar.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static List<DateTimeItem> buildItems(Context context, WorkingHourRanges slots) {
        List<DateTimeItem> items = new ArrayList<>();
        DateTimeItem urgent = row(context.getString(R.string.date_row_urgent), DateRangeType.URGENT,
                DateUtils.today(), System.currentTimeMillis() / 1000, null);
        urgent.setAnimated(true);
        items.add(urgent);
        items.add(row(context.getString(R.string.date_row_today), DateRangeType.TODAY_RANGE,
                DateUtils.today(), DateUtils.todayNineAmSeconds(), slots));
        items.add(row(context.getString(R.string.date_row_tomorrow), DateRangeType.TOMORROW_RANGE,
                DateUtils.tomorrow(), DateUtils.tomorrowNineAmSeconds(), slots));
        items.add(row(context.getString(R.string.date_row_other), DateRangeType.OTHER_DATE, null, -1, null));
        return items;
    }

    /**
     * A row that holds a day picked on the calendar goes back to the plain "other date" row.
     */
    public static void openDateRangePicker(Activity activity, DateTimeItem item) {
        if (item.getTypeEnum() == DateRangeType.OTHER_DATE_RANGE) {
            fill(item, activity.getString(R.string.date_row_other), DateRangeType.OTHER_DATE, null, -1, null);
            item.setOptionalMeetingTime(null);
        }
    }

    private static DateTimeItem row(String title, DateRangeType type, String date, long unixDate, WorkingHourRanges slots) {
        return fill(new DateTimeItem(), title, type, date, unixDate, slots);
    }

    private static DateTimeItem fill(DateTimeItem item, String title, DateRangeType type, String date, long unixDate,
                                     WorkingHourRanges slots) {
        item.setTitle(title);
        item.setType(type);
        item.setDateWhen(date);
        item.setDay(title);
        item.setUnixDate(unixDate);
        item.setHourWhen(unixDate > 0 ? DateUtils.formatTime(unixDate * 1000) : null);
        item.setWorkingHourRanges(slots);
        // A row with time slots drops them down when tapped: its child marks it expandable.
        DateTimeItem range = new DateTimeItem();
        range.setType(DateRangeType.RANGE);
        item.setChildren(slots == null ? null : Collections.singletonList(range));
        return item;
    }
}
