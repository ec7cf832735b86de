/*
 * Models a push notification payload that parse builds from JSON and that can also travel through
 * a Parcel. Each number defaults to -1 and each string to empty, and the helper methods read those
 * values: getType maps typeId to a NotificationCode, and hasValidPromotion checks the nested
 * Promotion. writeToParcel and PushObjectCreator share one field order, with the promotion written
 * inline after a 0/1 flag.
 */
package app.push2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import domain.pro.NotificationCode

data class PushObject(
    @SerializedName("Message") val message: String = "",
    @SerializedName("env") val env: String = "",
    @SerializedName("pushNotificationId") val pushNotificationId: Long = -1,
    @SerializedName("jobId") val jobId: Long = -1,
    @SerializedName("searchEngineId") val searchEngineId: Long = -1,
    @SerializedName("typeId") val typeId: Int = -1,
    @SerializedName("promotion") val promotion: Promotion? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(message)
            writeString(env)
            writeLong(pushNotificationId)
            writeLong(jobId)
            writeLong(searchEngineId)
            writeInt(typeId)
            // The flag lets createFromParcel tell a null promotion apart from one whose fields
            // follow.
            if (promotion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                promotion.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Codes not listed, including the default -1, map to DEFAULT. For example, typeId 58 gives
     * RANK_ON_PLAY_STORE, which is what isRankOnPlayStore checks.
     */
    fun getType(): NotificationCode {
        return when (typeId) {
            8 -> NotificationCode.JOB_REMINDER_TODAY
            9 -> NotificationCode.JOB_REMINDER_TOMMOROW
            11 -> NotificationCode.HAS_PRO_ARRIVED
            30 -> NotificationCode.JOB_POSTPONED
            35 -> NotificationCode.WARNING_ORDER_EXPIRES
            38 -> NotificationCode.JOB_PRICE_UPDATE
            43 -> NotificationCode.FOUND_PRO
            13 -> NotificationCode.JOB_CANCELLED_BY_PRO
            14 -> NotificationCode.REVIEW_PUBLISHED
            15 -> NotificationCode.WRITE_PRO_REVIEW
            16 -> NotificationCode.JOB_CLOSED_CC
            17 -> NotificationCode.JOB_CLOSED_CASH
            56 -> NotificationCode.PRO_SCHEDULED_ONGOING
            57 -> NotificationCode.PRO_SCHEDULED_QUOTE
            58 -> NotificationCode.RANK_ON_PLAY_STORE
            else -> NotificationCode.DEFAULT
        }
    }

    /**
     * False when there is no promotion or when it fails Promotion.isValid.
     */
    fun hasValidPromotion() = promotion?.isValid() ?: false

    fun isRankOnPlayStore(): Boolean {
        return getType() == NotificationCode.RANK_ON_PLAY_STORE
    }

    /**
     * This is an exact, case-sensitive match, so the default empty env counts as not production.
     */
    fun isProductionServer(): Boolean {
        return "PRODUCTION_SERVER" == env
    }

    companion object PushObjectParser {

        // Falls back to an object with default values when the JSON cannot be parsed
        fun parse(jsonString: String?): PushObject =
            try {
                Gson().fromJson(jsonString, PushObject::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                PushObject()
            }

        @JvmField
        val CREATOR: Parcelable.Creator<PushObject> = PushObjectCreator()
    }

    class PushObjectCreator : Parcelable.Creator<PushObject> {

        /**
         * Reads in the exact order writeToParcel wrote: two strings, three longs, the type id,
         * then the promotion flag.
         */
        override fun createFromParcel(parcel: Parcel): PushObject =
            PushObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.run {
                    // Any nonzero flag is read as present, which matches the 1 that writeToParcel
                    // writes.
                    val promotionExists = readInt()

                    when (promotionExists) {
                        0 -> null
                        else -> Promotion.CREATOR.createFromParcel(parcel)
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<PushObject>(size)
    }
}
