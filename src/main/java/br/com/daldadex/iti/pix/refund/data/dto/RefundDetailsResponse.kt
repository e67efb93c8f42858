/*
 * Holds the amount still available for return and the return reason, mapped by Gson and carried
 * through a Parcel as one double followed by one string.
 */
package br.com.daldadex.iti.pix.refund.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundDetailsResponse(
    @SerializedName("available_return_amount")
    val availableReturnAmount: Double,
    @SerializedName("return_reason")
    val returnReason: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(availableReturnAmount)
        out.writeString(returnReason)
    }

    companion object CREATOR : Parcelable.Creator<RefundDetailsResponse> {
        override fun newArray(size: Int) = arrayOfNulls<RefundDetailsResponse>(size)
        override fun createFromParcel(parcel: Parcel): RefundDetailsResponse {
            // Reads the double first to match writeToParcel; a null reason fails the !! check.
            return  RefundDetailsResponse(parcel.readDouble(), parcel.readString()!!)
        }


    }
}
