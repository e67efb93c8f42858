/*
 * Carries a requested limit as a Double, serialized by Gson under requestedLimit and passed
 * between components as a one-field Parcelable.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DifferentOwnershipRequestDTO(
        @SerializedName("requestedLimit") var requestedLimit: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeDouble(requestedLimit)
    }

    companion object CREATOR : Parcelable.Creator<DifferentOwnershipRequestDTO> {
        override fun createFromParcel(parcel: Parcel): DifferentOwnershipRequestDTO {
            return DifferentOwnershipRequestDTO(parcel)
        }

        override fun newArray(size: Int): Array<DifferentOwnershipRequestDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the single double that writeToParcel wrote. The value is non-null, so no flag is
     * needed.
     */
    constructor(parcel: Parcel) : this(
        requestedLimit = parcel.readDouble())
}
