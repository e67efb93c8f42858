/*
 * Carries a phone number in parcels as three nullable strings: country code, which defaults to 55,
 * area code and number.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable

/** A phone of the onboarding user: country code, area code and number. */
data class UserPhoneDTO(
    var ddi: String? = "55",
    var ddd: String? = "",
    var number: String? = ""
) : Parcelable {

    /**
     * The order ddi, ddd, number must match the reads in createFromParcel. A null is written and
     * read back as null, and the default ddi is not restored for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ddi)
        parcel.writeString(ddd)
        parcel.writeString(number)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPhoneDTO> {
        /**
         * Reads the three strings straight into the constructor; the argument order is the write
         * order.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserPhoneDTO(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<UserPhoneDTO?> = arrayOfNulls(size)
    }
}
