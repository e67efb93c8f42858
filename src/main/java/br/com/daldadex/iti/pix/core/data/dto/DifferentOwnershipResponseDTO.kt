/*
 * Holds the current, maximum and minimum limits returned under camelCase JSON keys, and parcels
 * them as three doubles.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DifferentOwnershipResponseDTO(
    @SerializedName("currentLimit") val currentLimit: Double,
    @SerializedName("maxLimit") val maxLimit: Double,
    @SerializedName("minLimit") val minLimit: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is currentLimit, then maxLimit, then minLimit. All three are plain doubles with no
     * null flags, because the fields are non-nullable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeDouble(currentLimit)
        dest.writeDouble(maxLimit)
        dest.writeDouble(minLimit)
    }

    companion object CREATOR : Parcelable.Creator<DifferentOwnershipResponseDTO> {
        override fun createFromParcel(parcel: Parcel): DifferentOwnershipResponseDTO {
            return DifferentOwnershipResponseDTO(parcel)
        }

        override fun newArray(size: Int): Array<DifferentOwnershipResponseDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow the same order as the writes, or the limits come back swapped.
     */
    constructor(parcel: Parcel) : this(
        currentLimit = parcel.readDouble(),
        maxLimit = parcel.readDouble(),
        minLimit = parcel.readDouble())
}
