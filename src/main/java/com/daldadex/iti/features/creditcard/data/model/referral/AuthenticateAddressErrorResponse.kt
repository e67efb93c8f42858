/*
 * Holds the Validation entries that Gson maps from the "validations" field. It parcels them as a
 * count followed by each entry, with every entry written by Validation itself. Reading calls
 * Validation.CREATOR once per counted entry, so both sides depend on Validation's own parcel
 * layout.
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthenticateAddressErrorResponse(
    @SerializedName("validations")
    val validations: List<Validation>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Validation>().apply {
            repeat(parcel.readInt()) {add(Validation.CREATOR.createFromParcel(parcel))}
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(validations.size)
        validations.forEach {
            // All entries share one parcel, so each entry starts where the previous one's writes
            // ended.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticateAddressErrorResponse> {
        override fun createFromParcel(parcel: Parcel): AuthenticateAddressErrorResponse {
            return AuthenticateAddressErrorResponse(
                parcel
            )
        }

        override fun newArray(size: Int): Array<AuthenticateAddressErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
