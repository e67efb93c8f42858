/*
 * Carries three Double limits (current, maximum and minimum) that Gson reads from the annotated
 * JSON keys. For Parcelable, writeToParcel writes them as three doubles in declaration order, and
 * the Parcel constructor reads them back in that same order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawChangeDayResponseDTO(
    @SerializedName("currentLimit")
    val currentLimit : Double,
    @SerializedName("maxLimit")
    val maxLimit : Double,
    @SerializedName("minLimit")
    val minLimit : Double
) : Parcelable{
    /**
     * A Parcel stores no field names, so values are read by position. Swapping two readDouble
     * calls against writeToParcel's order would put, say, the maxLimit value into currentLimit
     * without any error.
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeDayResponseDTO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeDayResponseDTO {
            return WithdrawChangeDayResponseDTO(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawChangeDayResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
