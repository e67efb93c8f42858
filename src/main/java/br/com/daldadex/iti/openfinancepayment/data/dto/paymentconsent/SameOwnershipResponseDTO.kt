/*
 * Carries current, maximum and minimum limits deserialized by Gson and makes them Parcelable.
 * writeToParcel and the private Parcel constructor must use one field order, and CREATOR calls
 * that constructor on the receiving side.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SameOwnershipResponseDTO(

    @SerializedName("currentLimit")
    val currentLimit: Double,

    @SerializedName("maxLimit")
    val maxLimit: Double,

    @SerializedName("minLimit")
    val minLimit: Double

) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readDouble(), parcel.readDouble(), parcel.readDouble()
    )

    /**
     * This order must match the private constructor's reads, or the limits come back swapped with
     * no error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SameOwnershipResponseDTO> {
        override fun createFromParcel(parcel: Parcel): SameOwnershipResponseDTO {
            return SameOwnershipResponseDTO(parcel)
        }

        override fun newArray(size: Int): Array<SameOwnershipResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
