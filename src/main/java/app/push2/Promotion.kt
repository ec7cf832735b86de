/*
 * Describes a promotion inside a push payload, parsed by Gson and carried through a Parcel. The
 * optional address is written inline after a 0/1 presence flag. PromotionCreator reads that flag
 * before deciding whether to rebuild an Address, so both sides must keep the same order: type, id,
 * flag and address, category id, then name.
 */
package app.push2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("promotionType") val promotionType: Int,
    @SerializedName("promotionId") val promotionId: Int,
    @SerializedName("address") val address: Address?,
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("categoryName") val categoryName: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(promotionType)
            writeInt(promotionId)
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(dest, flags)
            }
            writeInt(categoryId)
            writeString(categoryName)
        }
    }

    override fun describeContents() = 0

    /**
     * Treats -1 as an unset number. The elvis operator binds tighter than &&, so a null address
     * makes the result false. For example, type 1, id 5, a complete address, category 3 and a
     * non-null name give true.
     */
    fun isValid() =
        promotionType != -1 &&
        promotionId != -1 &&
        address?.isComplete() ?: false &&
        categoryId != -1 &&
        categoryName != null

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
    }

    class PromotionCreator : Parcelable.Creator<Promotion> {

        override fun createFromParcel(parcel: Parcel): Promotion =
            Promotion(
                parcel.readInt(),
                parcel.readInt(),
                parcel.run {
                    val pushAddress = readInt()
                    when (pushAddress) {
                        0 -> null
                        else -> Address.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<Promotion>(size)
    }
}
