package prolist;

import analytics.SessionState;
import app.model.DateTimeItem;
import app.util.DateUtils;
import com.prolificinteractive.materialcalendarview.b_2;
import domain.pro.DateRangeType;

/**
 * Turns the "other date" row into a row for the day picked on the calendar.
 */
public final class ListItemFactory {
    private ListItemFactory() {
    }

    /**
     * Updates item in place, so the list that holds it still contains it, and returns it.
     */
    public static DateTimeItem create(DateTimeItem item, b_2 day) {
        item.setType(DateRangeType.OTHER_DATE_RANGE);
        item.setTitle(DateUtils.formatSelectedDate(day, true));
        item.setDateWhen(DateUtils.formatSelectedDate(day, false));
        item.setDay(DateUtils.weekdayName(day));
        item.setUnixDate(DateUtils.selectedDateStartSeconds(day));
        item.setWorkingHourRanges(SessionState.getInstance().getTimeSlots());
        item.setOptionalMeetingTime(null);
        item.setExpanded(false);
        item.setWasExpanded(false);
        return item;
    }
}
