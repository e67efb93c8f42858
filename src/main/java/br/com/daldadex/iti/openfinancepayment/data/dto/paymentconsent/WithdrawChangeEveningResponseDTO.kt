/*
 * Holds the current, maximum and minimum limits that Gson reads from matching JSON keys, and makes
 * them Parcelable by writing and reading the three doubles in one fixed order.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawChangeEveningResponseDTO (
    @SerializedName("currentLimit")
    val currentLimit: Double,

    @SerializedName("maxLimit")
    val maxLimit: Double,

    @SerializedName("minLimit")
    val minLimit: Double
): Parcelable {

    /**
     * The write order is currentLimit, maxLimit, minLimit; if it changes without matching
     * createFromParcel, the limits come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentLimit)
        parcel.writeDouble(maxLimit)
        parcel.writeDouble(minLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawChangeEveningResponseDTO> {
        override fun createFromParcel(parcel: Parcel): WithdrawChangeEveningResponseDTO {
            // The three reads fill the constructor in declaration order, mirroring writeToParcel.
            return WithdrawChangeEveningResponseDTO(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<WithdrawChangeEveningResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
