/*
 * Carries current, maximum and minimum limits deserialized by Gson and makes them Parcelable so
 * they can be passed between Android components through a Parcel.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawChangeDayResponseDTO(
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
     * The write order (current, max, min) must match the private constructor's reads; a mismatch
     * would hand back swapped limits without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    /**
     * Zero signals that the contents hold no file descriptors.
     */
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
