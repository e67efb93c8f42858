package br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class StatementInfoViewData(
    val status: String,
    val totalDueAmount: Double,
    val currentBalance: Double,
    val minimumPayableBalance: Double,
    val minimumPayment: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(status)
            writeDouble(totalDueAmount)
            writeDouble(currentBalance)
            writeDouble(minimumPayableBalance)
            writeDouble(minimumPayment)
        }
    }

    companion object CREATOR : Parcelable.Creator<StatementInfoViewData> {
        override fun createFromParcel(parcel: Parcel): StatementInfoViewData {
            return StatementInfoViewData(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<StatementInfoViewData?> {
            return arrayOfNulls(size)
        }
    }

}
