/*
 * Carries a Pix refund response, filled by Gson from the SerializedName keys, and passes it
 * through an Android Parcel. The nested holders and refund details are written inline by their own
 * writeToParcel and rebuilt by their creators at the same position, so the whole object tree
 * shares one positional stream.
 */
package br.com.daldadex.iti.pix.refund.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PixRefundResponse(
    @SerializedName("authorization_id")
    val authorizationId: String,
    @SerializedName("event_date")
    val eventDate: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("authentication")
    val authentication: String,
    @SerializedName("source_holder")
    val sourceHolder: Holder,
    @SerializedName("destination_holder")
    val destinationHolder: Holder,
    @SerializedName("refund_details")
    val refundDetails: RefundDetailsResponse
) : Parcelable {
    override fun describeContents() = 0

    /**
     * createFromParcel reads by position, so adding, removing or reordering a field here needs the
     * same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizationId)
        parcel.writeString(eventDate)
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeString(authentication)
        // Source comes before destination; changing the order on only one side would swap the two
        // parties on restore.
        sourceHolder.writeToParcel(parcel, flags)
        destinationHolder.writeToParcel(parcel, flags)
        refundDetails.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PixRefundResponse> {
        override fun createFromParcel(parcel: Parcel): PixRefundResponse {
            // Each !! makes a null string in the parcel throw a NullPointerException rather than
            // build a partial object.
            return PixRefundResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                Holder.CREATOR.createFromParcel(parcel),
                Holder.CREATOR.createFromParcel(parcel),
                RefundDetailsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PixRefundResponse?> {
            return arrayOfNulls(size)
        }
    }
}
