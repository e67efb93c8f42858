/*
 * Holds a list of integer error codes and makes it Parcelable by writing the list length and then
 * each value. The parcel constructor reads them back in that same order.
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import android.os.Parcel
import android.os.Parcelable

data class AuthenticateAddressErrorDTO(
    val error: List<Int>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Int>().apply {
            repeat(parcel.readInt()) {add(parcel.readInt())}
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first, because the reading constructor calls readInt that many
        // times. A list of 3 codes therefore takes 4 ints.
        parcel.writeInt(error.size)
        error.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticateAddressErrorDTO> {
        override fun createFromParcel(parcel: Parcel): AuthenticateAddressErrorDTO {
            return AuthenticateAddressErrorDTO(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticateAddressErrorDTO?> {
            return arrayOfNulls(size)
        }
    }
}
