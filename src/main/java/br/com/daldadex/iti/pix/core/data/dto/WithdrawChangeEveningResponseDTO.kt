/*
 * Holds current, maximum and minimum Double limits that Gson fills from the annotated JSON keys.
 * It is parceled as three doubles written in declaration order, and the Parcel constructor reads
 * them back positionally in that order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawChangeEveningResponseDTO(
    @SerializedName("currentLimit")
    val currentLimit : Double,
    @SerializedName("maxLimit")
    val maxLimit : Double,
    @SerializedName("minLimit")
    val minLimit : Double
) : Parcelable {
    /**
     * The read order here must match the write order in writeToParcel (currentLimit, maxLimit,
     * minLimit), or the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    /**
     * Returns 0 because the object holds only doubles and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeEveningResponseDTO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeEveningResponseDTO {
            return WithdrawChangeEveningResponseDTO(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawChangeEveningResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
