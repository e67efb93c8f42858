/*
 * Carries a statement's status and four amounts, and lets Android pass it between components by
 * writing them to a Parcel and rebuilding it.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class StatementInfo(
    val status: String,
    val totalDueAmount: Double,
    val currentBalance: Double,
    val minimumPayableBalance: Double,
    val minimumPayment: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Written in constructor order; createFromParcel must read in this exact sequence, or
            // values land in the wrong fields.
            writeString(status)
            writeDouble(totalDueAmount)
            writeDouble(currentBalance)
            writeDouble(minimumPayableBalance)
            writeDouble(minimumPayment)
        }
    }

    companion object CREATOR : Parcelable.Creator<StatementInfo> {
        override fun createFromParcel(parcel: Parcel): StatementInfo {
            // The non-null assertion throws if the parcel holds null at status's position.
            return StatementInfo(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<StatementInfo?> {
            return arrayOfNulls(size)
        }
    }

}
