/*
 * Holds a new street, city, house number and coordinate list, which Gson serializes under those
 * same JSON keys.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateAddressRequest(

    @field:SerializedName("street")
    val street: String,

    @field:SerializedName("city")
    val city: String,

    @field:SerializedName("houseNumber")
    val houseNumber: String,

    @field:SerializedName("latlng")
    val latlng: List<Double>

)
