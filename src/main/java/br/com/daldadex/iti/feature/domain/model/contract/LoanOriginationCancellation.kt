/*
 * Holds cancellation flags, a day count and an optional nested bank slip, filled by Gson from JSON
 * and moved through a Parcel. Booleans are written as 1 or 0 ints. A marker int before the slip
 * tells the reader whether slip fields follow.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationCancellation(
    @SerializedName("isCancelable")
    val isCancelable: Boolean,
    @SerializedName("availableDays")
    val availableDays: Int,
    @SerializedName("hasBankSlip")
    val hasBankSlip: Boolean,
    @SerializedName("bankSlip")
    val bankSlip: LoanOriginationBankSlip?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeInt(availableDays)
        parcel.writeInt(if (hasBankSlip) 1 else 0)
        // Marker 0 means null with nothing after it; marker 1 means the slip's three fields follow
        // inline.
        if (bankSlip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankSlip.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationCancellation> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationCancellation {
            // Any nonzero int reads as true; reads must follow the write order exactly.
            val cancelable = parcel.readInt() != 0
            val availableDays = parcel.readInt()
            val hasBankSlip = parcel.readInt() != 0
            val bankSlip = if (parcel.readInt() == 0) null else LoanOriginationBankSlip.createFromParcel(parcel)
            return LoanOriginationCancellation(cancelable, availableDays, hasBankSlip, bankSlip)
        }

        override fun newArray(size: Int): Array<LoanOriginationCancellation?> = arrayOfNulls(size)
    }
}
