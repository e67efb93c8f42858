/*
 * Holds a registered address that Gson fills from JSON and that can travel through an Android
 * Parcel. The Creator rebuilds an instance by reading values in exactly the order writeToParcel
 * writes them: eight strings, then three flags stored as ints.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRegisteredAddressResponse (
    @SerializedName("address")
    val street: String,

    @SerializedName("number")
    val number: String,

    @SerializedName("complement")
    val complement: String?,

    @SerializedName("neighborhood")
    val neighborhood: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("zipCode")
    val zipCode: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("main")
    val main: Boolean,

    @SerializedName("residential")
    val residential: Boolean,

    @SerializedName("commercial")
    val commercial: Boolean
) : Parcelable {

    class Creator : Parcelable.Creator<UserRegisteredAddressResponse> {

        override fun createFromParcel(source: Parcel) = source.run {
            // The read order must match writeToParcel. Only complement is read without !!, so a
            // null in any other string slot throws a NullPointerException.
            UserRegisteredAddressResponse(
                readString()!!,
                readString()!!,
                readString(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readInt() != 0,
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserRegisteredAddressResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRegisteredAddressResponse> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(street)
        dest.writeString(number)
        dest.writeString(complement)
        dest.writeString(neighborhood)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(country)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (main) 1 else 0)
        dest.writeInt(if (residential) 1 else 0)
        dest.writeInt(if (commercial) 1 else 0)
    }
}
