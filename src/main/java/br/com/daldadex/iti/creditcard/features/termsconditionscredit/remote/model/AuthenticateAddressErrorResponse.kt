/*
 * Holds a Gson-mapped list of Validation entries and writes it into an Android Parcel as a count
 * followed by each entry's own fields; createFromParcel reads them back in the same order, so the
 * two sides must change together.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthenticateAddressErrorResponse(
    @SerializedName(
        value = "validations"
    )
    val validations: List<Validation>
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Size followed by each item, without per-item null markers
        parcel.writeInt(
            validations.size
        )
        for (validation in validations) {
            validation.writeToParcel(
                parcel,
                flags
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticateAddressErrorResponse> {

        override fun createFromParcel(parcel: Parcel): AuthenticateAddressErrorResponse {
            // Example: two validations are written as 2, then the errors, label and id of the
            // first, then those of the second; this loop reads exactly that many records, and a
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val validations = ArrayList<Validation>(size)
            for (index in 0 until size) {
                validations.add(
                    Validation.CREATOR.createFromParcel(parcel)
                )
            }
            return AuthenticateAddressErrorResponse(
                validations = validations
            )
        }

        override fun newArray(size: Int): Array<AuthenticateAddressErrorResponse?> {
            return arrayOfNulls(
                size = size
            )
        }

    }

}
