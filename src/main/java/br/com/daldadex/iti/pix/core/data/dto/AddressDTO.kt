/*
 * Holds an address whose four parts are optional and default to null; Gson maps it from JSON, and
 * it can be passed through a Parcel. The Parcel constructor reads four strings in the same order
 * writeToParcel writes them, so reordering either side silently swaps values.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressDTO(
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipcode")
    val zipCode: String? = null
) : Parcelable {
    /**
     * A null part survives the round trip because readString returns null wherever writeString
     * wrote null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDTO> {
        override fun createFromParcel(parcel: Parcel): AddressDTO {
            return AddressDTO(parcel)
        }

        override fun newArray(size: Int): Array<AddressDTO?> {
            return arrayOfNulls(size)
        }
    }
}
