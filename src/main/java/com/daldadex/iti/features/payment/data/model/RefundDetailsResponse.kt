/*
 * Holds a Pix refund's amount still available for return and its return reason, and parcels them
 * as a double followed by a string. PixRefundResponse also writes and reads these fields inline,
 * so their order is part of that parcel's layout as well.
 */
package com.daldadex.iti.features.payment.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefundDetailsResponse(
    @SerializedName("available_return_amount")
    private val available_return_amount: Double,
    @SerializedName("return_reason")
    private val return_reason: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(available_return_amount)
        parcel.writeString(return_reason)
    }

    companion object CREATOR : Parcelable.Creator<RefundDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): RefundDetailsResponse {
            return RefundDetailsResponse(
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RefundDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
