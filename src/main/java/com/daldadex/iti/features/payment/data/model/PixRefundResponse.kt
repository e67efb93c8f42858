/*
 * Carries a Pix refund record from JSON, with the two account holders and the nested refund
 * details, and passes it between Android components as a Parcelable. Fields are written and read
 * strictly by position, so writeToParcel and createFromParcel must stay in step.
 */
package com.daldadex.iti.features.payment.data.model

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.refund.data.dto.Holder

import com.google.gson.annotations.SerializedName

data class PixRefundResponse(
    @SerializedName("authorization_id")
    private val authorization_id: String,
    @SerializedName("event_date")
    private val event_date: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("amount")
    private val amount: Double,
    @SerializedName("authentication")
    private val authentication: String,
    @SerializedName("source_holder")
    private val source_holder: Holder,
    @SerializedName("destination_holder")
    private val destination_holder: Holder,
    @SerializedName("refund_details")
    private val refund_details: RefundDetailsResponse
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorization_id)
        parcel.writeString(event_date)
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeString(authentication)
        // writeParcelable also stores each holder's class name, which readParcelable needs in
        // order to rebuild the holder with this class's loader.
        parcel.writeParcelable(source_holder, flags)
        parcel.writeParcelable(destination_holder, flags)
        // Refund details are written inline with no type marker, so the reader must call
        // RefundDetailsResponse.createFromParcel directly at this same position.
        refund_details.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PixRefundResponse> {
        /**
         * Every string and holder read is forced non-null, so a missing value throws a
         * NullPointerException and no partial response is built.
         */
        override fun createFromParcel(parcel: Parcel): PixRefundResponse {
            return PixRefundResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readParcelable<Holder>(PixRefundResponse::class.java.classLoader)!!,
                parcel.readParcelable<Holder>(PixRefundResponse::class.java.classLoader)!!,
                RefundDetailsResponse.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PixRefundResponse?> {
            return arrayOfNulls(size)
        }
    }
}
