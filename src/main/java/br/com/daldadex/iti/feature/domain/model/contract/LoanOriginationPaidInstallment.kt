/*
 * Holds one installment that has already been paid. Gson fills it from JSON by the SerializedName
 * keys. For Parcel transport, writeToParcel and CREATOR.createFromParcel must keep the same order:
 * number, paidValue, paymentDate.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationPaidInstallment(
    @SerializedName("number")
    val number: Int,

    @SerializedName("paidValue")
    val paidValue: Double,

    @SerializedName("paymentDate")
    val paymentDate: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
        out.writeDouble(paidValue)
        out.writeString(paymentDate)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanOriginationPaidInstallment> {
            override fun createFromParcel(parcel: Parcel) = LoanOriginationPaidInstallment(
                number = parcel.readInt(),
                paidValue = parcel.readDouble(),
                paymentDate = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LoanOriginationPaidInstallment>(size)
        }
    }
}
