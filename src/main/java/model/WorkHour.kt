package model

import android.os.Parcelable

import g3.c_2
import kotlinx.parcelize.Parcelize

/**
 * Nothing here requires startTime to be before endTime.
 */
@Parcelize
data class WorkHour(
        @c_2("startTime")
        val startTime: Int,
        @c_2("endTime")
        val endTime: Int
) : Parcelable
