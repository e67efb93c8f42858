/*
 * Holds one bank slip that Gson fills from JSON and Android passes through a Parcel. Gson accepts
 * the amount under either the value key or the actualInstallmentValue key. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: string, double, string.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationBankSlip(
    @SerializedName("expirationDate")
    val expirationDate: String,
    @SerializedName(value = "value", alternate = ["actualInstallmentValue"])
    val value: Double,
    @SerializedName("digitableLine")
    val digitableLine: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(expirationDate)
        parcel.writeDouble(value)
        parcel.writeString(digitableLine)
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationBankSlip> {
        /**
         * Reads fields in exactly the write order; a null string read here makes the !! operator
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): LoanOriginationBankSlip =
            LoanOriginationBankSlip(
                expirationDate = parcel.readString()!!,
                value = parcel.readDouble(),
                digitableLine = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<LoanOriginationBankSlip?> = arrayOfNulls(size)
    }
}
