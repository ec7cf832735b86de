/*
 * Parcelable row for an expandable date-and-time list. Setters fill display strings, a
 * DateRangeType, an optional meeting time and working-hour ranges, and the DisplayItem methods
 * expose title as text, children as sub-items, and the expanded and animated flags. getType
 * returns the fixed list type 20, while getTypeEnum returns the date range kind. writeToParcel and
 * the Parcel constructor must handle fields in the same order, and children are rebuilt as
 * DateTimeItem objects when read back.
 */
package app.model;

import domain.pro.DateRangeType;
import model.WorkingHourRanges;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DateTimeItem implements DisplayItem, Parcelable {


    private long unixDate;
    private String day;
    private String hourWhen;
    private String dateWhen;
    private String workDate;
    private String title;
    private List children;
    private boolean expanded;
    private boolean animated;
    private boolean wasExpanded;
    private DateRangeType type;


    //extra
    private com.prolificinteractive.materialcalendarview.CalendarDay calendarDate;
    private OptionalMeetingTime optionalMeetingTime;
    private WorkingHourRanges workingHourRanges;


    public DateTimeItem() {
    }


    /**
     * True only for URGENT; a null type gives false.
     */
    public boolean isUrgent() {
        return this.type == DateRangeType.URGENT;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setCalendarDate(com.prolificinteractive.materialcalendarview.CalendarDay calendarDate) {
        this.calendarDate = calendarDate;
    }

    /**
     * Highlighting is not stored by this item, so calling this changes nothing.
     */
    @Override
    public void setHighlighted(boolean highlighted) {

    }

    public void setDateWhen(String dateWhen) {
        this.dateWhen = dateWhen;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * True for TODAY_RANGE or TOMORROW_RANGE; every other kind, and null, gives false.
     */
    public boolean isTodayOrTomorrowRange() {
        return type == DateRangeType.TODAY_RANGE || type == DateRangeType.TOMORROW_RANGE;
    }

    @Override
    public void setWasExpanded(boolean expanded) {
        this.wasExpanded = expanded;
    }

    public void setHourWhen(String hourWhen) {
        this.hourWhen = hourWhen;
    }

    @Override
    public boolean isAnimated() {
        return animated;
    }

    public void setOptionalMeetingTime(OptionalMeetingTime optionalMeetingTime) {
        this.optionalMeetingTime = optionalMeetingTime;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateRangeType type) {
        this.type = type;
    }

    public void setUnixDate(long unixDate) {
        this.unixDate = unixDate;
    }

    public String getDateWhen() {
        return dateWhen;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public void setWorkingHourRanges(WorkingHourRanges workingHourRanges) {
        this.workingHourRanges = workingHourRanges;
    }

    public String getDay() {
        return day;
    }

    /**
     * Returns the constant list view type, which is unrelated to the DateRangeType held in type;
     * getTypeEnum returns that instead.
     */
    @Override
    public int getType() {
        return TYPE;
    }

    public static final int TYPE = 20;

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getText() {
        return this.title;
    }

    public OptionalMeetingTime getOptionalMeetingTime() {
        return optionalMeetingTime;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    @Override
    public List getChildren() {
        return this.children;
    }

    @Override
    public boolean hasSubItems() {
        // A null list and an empty list both count as having no sub-items.
        return children != null && children.size() > 0;
    }

    public String getHourWhen() {
        return hourWhen;
    }


    public WorkingHourRanges getWorkingHourRanges() {
        return this.workingHourRanges;
    }

    public DateRangeType getTypeEnum() {
        return type;
    }


    @Override
    public String toString() {
        return "DateTimeItem{" +
                "unixDate=" + unixDate +
                ", day='" + day + '\'' +
                ", hourWhen='" + hourWhen + '\'' +
                ", dateWhen='" + dateWhen + '\'' +
                ", workDate='" + workDate + '\'' +
                ", title='" + title + '\'' +
                ", children=" + children +
                ", expanded=" + expanded +
                ", animated=" + animated +
                ", wasExpanded=" + wasExpanded +
                ", type=" + type +
                ", calendarDate=" + calendarDate +
                ", optionalMeetingTime=" + optionalMeetingTime +
                ", workingHourRanges=" + workingHourRanges +
                '}';
    }

    @Override
    public boolean isWasExpanded() {
        return wasExpanded;
    }

    public long getUnixDate() {
        return unixDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format. The Parcel constructor reads the same
        // sequence, so adding or moving a field needs the same change in both places.
        dest.writeLong(this.unixDate);
        dest.writeString(this.day);
        dest.writeString(this.hourWhen);
        dest.writeString(this.dateWhen);
        dest.writeString(this.workDate);
        dest.writeString(this.title);
        // Written as a typed list, so each child must be Parcelable; on read the children come
        // back as DateTimeItem objects.
        dest.writeTypedList(this.children);
        // Each boolean is written as one byte: 1 for true, 0 for false.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wasExpanded ? (byte) 1 : (byte) 0);
        // A null type is written as -1. Otherwise the ordinal is written, so the third constant
        // writes 2, and the stored number depends on the declaration order of DateRangeType.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeParcelable(this.calendarDate, flags);
        dest.writeParcelable(this.optionalMeetingTime, flags);
        dest.writeParcelable(this.workingHourRanges, flags);
    }

    public String getWorkDate() {
        return workDate;
    }

    protected DateTimeItem(Parcel in) {
        this.unixDate = in.readLong();
        this.day = in.readString();
        this.hourWhen = in.readString();
        this.dateWhen = in.readString();
        this.workDate = in.readString();
        this.title = in.readString();
        // A null list that was written earlier is read back as null, so hasSubItems stays false.
        this.children = in.createTypedArrayList(DateTimeItem.CREATOR);
        this.expanded = in.readByte() != 0;
        this.animated = in.readByte() != 0;
        this.wasExpanded = in.readByte() != 0;
        int tmpType = in.readInt();
        // -1 restores null; any other number indexes values(), so a number beyond the enum's size
        // throws.
        this.type = tmpType == -1 ? null : DateRangeType.values()[tmpType];
        // Each nested parcelable is read with its own class's loader so that its creator can be
        // found.
        this.calendarDate = in.readParcelable(com.prolificinteractive.materialcalendarview.CalendarDay.class.getClassLoader());
        this.optionalMeetingTime = in.readParcelable(OptionalMeetingTime.class.getClassLoader());
        this.workingHourRanges = in.readParcelable(WorkingHourRanges.class.getClassLoader());
    }

    /**
     * Rebuilds items from a parcel; the constructor also uses it to restore the children list.
     */
    public static final Creator<DateTimeItem> CREATOR = new Creator<DateTimeItem>() {
        @Override
        public DateTimeItem createFromParcel(Parcel source) {
            return new DateTimeItem(source);
        }

        @Override
        public DateTimeItem[] newArray(int size) {
            return new DateTimeItem[size];
        }
    };
}
