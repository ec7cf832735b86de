/*
 * Holds one date plus five day-part flags for a meeting time choice, read and written by Gson
 * under matching JSON keys and passed between Android components as a Parcelable. getSelectedSlots
 * turns the flags into DayPart values, and hasAnySlot reports whether any flag is set on a date
 * other than -1. The Parcel constructor and writeToParcel must keep the same field order: the date
 * as a long, then each flag as an int, 1 or 0.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptionalMeetingTime(
    @SerializedName("date")
    var date: Long,
    @SerializedName("earlyMorning")
    var earlyMorning: Boolean,
    @SerializedName("morning")
    var morning: Boolean,
    @SerializedName("noon")
    var noon: Boolean,
    @SerializedName("afternoon")
    var afternoon: Boolean,
    @SerializedName("evening")
    var evening: Boolean
) : Parcelable {
    /**
     * The list follows the order of the day, early morning first and evening last; with no flags
     * set it is empty.
     */
    fun getSelectedSlots(): List<DayPart> {
        val selectedDayPartList = mutableListOf<DayPart>()

        if (earlyMorning) {
            selectedDayPartList.add(DayPart.EarlyMorning)
        }

        if (morning) {
            selectedDayPartList.add(DayPart.Morning)
        }

        if (noon) {
            selectedDayPartList.add(DayPart.Noon)
        }

        if (afternoon) {
            selectedDayPartList.add(DayPart.AfterNoon)
        }

        if (evening) {
            selectedDayPartList.add(DayPart.Evening)
        }

        return selectedDayPartList
    }

    /**
     * A date of -1 makes this false whatever the flags; e.g. date 5 with only noon set gives true.
     */
    fun hasAnySlot() = (date != -1L && earlyMorning) || (date != -1L && morning) ||
            (date != -1L && noon) || (date != -1L && afternoon) ||
            (date != -1L && evening)

    /**
     * Reads fields in the order writeToParcel writes them; any nonzero int is read as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(if (earlyMorning) 1 else 0)
        parcel.writeInt(if (morning) 1 else 0)
        parcel.writeInt(if (noon) 1 else 0)
        parcel.writeInt(if (afternoon) 1 else 0)
        parcel.writeInt(if (evening) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OptionalMeetingTime> {
        override fun createFromParcel(parcel: Parcel): OptionalMeetingTime {
            return OptionalMeetingTime(parcel)
        }

        override fun newArray(size: Int): Array<OptionalMeetingTime?> {
            return arrayOfNulls(size)
        }
    }
}
