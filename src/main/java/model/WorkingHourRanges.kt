/*
 * Groups five named periods of the day, each a WorkHour, read from JSON keys of the same names.
 * The class can be passed in a Parcel like the WorkHour values it holds.
 */
package model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkingHourRanges(@SerializedName("earlyMorning")
                             val earlyMorning: WorkHour,
                             @SerializedName("morning")
                             val morning: WorkHour,
                             @SerializedName("noon")
                             val noon: WorkHour,
                             @SerializedName("afternoon")
                             val afternoon: WorkHour,
                             @SerializedName("evening")
                             val evening: WorkHour) : Parcelable
