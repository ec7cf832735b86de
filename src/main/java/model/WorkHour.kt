/*
 * One start and end time pair read from JSON keys of the same names. The code neither fixes their
 * unit nor checks that start comes before end.
 */
package model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkHour(
        @SerializedName("startTime")
        val startTime: Int,
        @SerializedName("endTime")
        val endTime: Int
) : Parcelable
