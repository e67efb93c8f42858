/*
 * Holds one upcoming loan installment. Gson fills it from JSON using the SerializedName keys, and
 * it travels between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order: number, value, dueDate, then the scheduled flag.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoanOriginationNextInstallment(
    @SerializedName("number")
    val number: Int,

    @SerializedName("value")
    val value: Double,

    @SerializedName("dueDate")
    val dueDate: String,

    @SerializedName("paymentScheduled")
    val paymentScheduled: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
        out.writeDouble(value)
        out.writeString(dueDate)
        // Parcel gets no boolean here, so the flag is stored as 1 or 0. On reading, any nonzero
        // int counts as true.
        out.writeInt(if (paymentScheduled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanOriginationNextInstallment> {
            override fun createFromParcel(parcel: Parcel) = LoanOriginationNextInstallment(
                number = parcel.readInt(),
                value = parcel.readDouble(),
                dueDate = parcel.readString()!!,
                paymentScheduled = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<LoanOriginationNextInstallment>(size)
        }
    }
}
