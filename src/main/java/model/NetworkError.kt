/*
 * Parcelable record of a nullable message, an error code and an HTTP code.
 */
package model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkError(
    val errorMessage: String?,
    val errorCode: Int,
    val httpCode: Int
) : Parcelable
