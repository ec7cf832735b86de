/*
 * Holds a location parsed by Gson from the city, street, houseNumber and latlng keys, and carries
 * it through a Parcel. writeToParcel and AddressCreator must handle the four fields in the same
 * order, because a Parcel stores no field names.
 */
package app.push2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("city") val city: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("latlng") val latlng: LatLng?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(city)
            writeString(street)
            writeString(houseNumber)
            writeParcelable(latlng, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * The house number is not required; a null city, street or latlng makes the address
     * incomplete.
     */
    fun isComplete(): Boolean {
        return city != null && street != null && latlng != null
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressCreator()
    }

    class AddressCreator : Parcelable.Creator<Address> {

        override fun createFromParcel(parcel: Parcel): Address =
            Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Address::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }
}
