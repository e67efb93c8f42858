/*
 * Holds the current, maximum and minimum limits taken from a JSON response and parcels them as
 * three doubles.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DifferentOwnershipResponseBO(
    @SerializedName("currentLimit") val currentLimit: Double,
    @SerializedName("maxLimit") val maxLimit: Double,
    @SerializedName("minLimit") val minLimit: Double
) : Parcelable {

    /**
     * The order is currentLimit, maxLimit, minLimit on both sides. All three are doubles, so
     * swapping two reads would still compile and would silently exchange the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    companion object CREATOR : Parcelable.Creator<DifferentOwnershipResponseBO> {
        override fun createFromParcel(parcel: Parcel) =
            DifferentOwnershipResponseBO(parcel)

        override fun newArray(size: Int): Array<DifferentOwnershipResponseBO?> =
            arrayOfNulls(size)
    }

}
