/*
 * Holds a recharge result read by Gson and made Parcelable by hand so it can travel in a Bundle.
 * writeToParcel and createFromParcel must keep the same field order, transactionId first and then
 * nsu.
 */
package com.daldadex.iti.data.recharge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RechargeDetailsResponse(
    @SerializedName(value = "transactionId") val transactionId: String?,
    @SerializedName(value = "nsu") val nsu: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RechargeDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): RechargeDetailsResponse {
            return with(parcel) {
                RechargeDetailsResponse(
                    readString(),
                    readString()!!
                )
            }
        }
        override fun newArray(size: Int): Array<RechargeDetailsResponse?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(transactionId)
            writeString(nsu)
        }
    }

    override fun toString(): String {
        return "RechargeDetailsResponse(transactionId=" + transactionId + "" + nsu + ")"
    }

}
