/*
 * Holds one flag mapped from the JSON key android, and can be passed in a Parcel.
 */
package model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaintenanceModeUser(
    @SerializedName("android")
    val android: Boolean
) : Parcelable
