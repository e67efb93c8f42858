/*
 * Holds the cancellation date emitted when a schedule is cancelled, and writes it to a Parcel as
 * one string that CREATOR reads back.
 */
package com.daldadex.iti.common.domain.paymentbarcode.model

import android.os.Parcel
import android.os.Parcelable

class CancelScheduleModel(
    val cancelDate: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancelDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelScheduleModel> {
        override fun createFromParcel(parcel: Parcel): CancelScheduleModel {
            // Throws a NullPointerException if the Parcel held a null string at this position.
            return CancelScheduleModel(
                cancelDate = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CancelScheduleModel?> {
            return arrayOfNulls(size)
        }
    }

}
