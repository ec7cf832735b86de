package model

import android.os.Parcelable

import g3.c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class MaintenanceModeUser(
    @c_2("android")
    val android: Boolean
) : Parcelable
