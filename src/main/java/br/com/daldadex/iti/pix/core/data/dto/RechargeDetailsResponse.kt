/*
 * Carries a transactionId and an nsu from JSON, and moves them through a Parcel as two strings
 * written and read in the same order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RechargeDetailsResponse(
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("nsu")
    val nsu: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(nsu)
    }

    companion object CREATOR : Parcelable.Creator<RechargeDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): RechargeDetailsResponse {
            // The nsu property is non-null, so the value read back is asserted with !!, which
            // throws a NullPointerException if that slot in the parcel holds null.
            return RechargeDetailsResponse(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RechargeDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
