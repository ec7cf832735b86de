package model

import android.os.Parcelable

import g3.c_2
import kotlinx.parcelize.Parcelize

/**
 * There are five named periods, each a non-null WorkHour. Parcelize writes each nested WorkHour,
 * so WorkHour must stay Parcelable.
 */
@Parcelize
data class WorkingHourRanges(@c_2("earlyMorning")
                             val earlyMorning: WorkHour,
                             @c_2("morning")
                             val morning: WorkHour,
                             @c_2("noon")
                             val noon: WorkHour,
                             @c_2("afternoon")
                             val afternoon: WorkHour,
                             @c_2("evening")
                             val evening: WorkHour) : Parcelable
