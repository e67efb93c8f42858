/*
 * An address made Parcelable by hand so it can travel in intents and bundles. Every field defaults
 * to an empty string and none is nullable.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class TrackingAddressBO(
    val street: String = "",
    val number: String = "",
    val neighborhood: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val complement: String = "",
    val referencePoint: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel field by field, so a new field
     * goes at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(neighborhood)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(complement)
        parcel.writeString(referencePoint)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * on Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<TrackingAddressBO> {
        /**
         * Each !! would throw on a null string, which writeToParcel never writes because all
         * fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): TrackingAddressBO = TrackingAddressBO(
            street = parcel.readString()!!,
            number = parcel.readString()!!,
            neighborhood = parcel.readString()!!,
            city = parcel.readString()!!,
            state = parcel.readString()!!,
            postalCode = parcel.readString()!!,
            complement = parcel.readString()!!,
            referencePoint = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TrackingAddressBO?> = arrayOfNulls(size)
    }
}
