package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Object responsible for retaining Statement View data.
 * @property totalDueAmount Value of total due amount
 * @property currentBalance Value of current balance
 * @property minimumPayableBalance Value of minimum payable balance
 * @property minimumPayment Value of minimum payment
 **/
data class StatementViewData(
    @SerializedName("totalDueAmount")
    val totalDueAmount: Double = 34.54,
    @SerializedName("currentBalance")
    val currentBalance: Double = 34.54,
    @SerializedName("minimumPayableBalance")
    val minimumPayableBalance: Double = 15.0,
    @SerializedName("minimumPayment")
    val minimumPayment: Double = 34.54
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(totalDueAmount)
            writeDouble(currentBalance)
            writeDouble(minimumPayableBalance)
            writeDouble(minimumPayment)
        }
    }

    companion object CREATOR : Parcelable.Creator<StatementViewData> {
        override fun createFromParcel(parcel: Parcel): StatementViewData {
            return StatementViewData(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<StatementViewData?> {
            return arrayOfNulls(size)
        }
    }

}
