/*
 * Carries the outcome of a renegotiation intention, a status, a message and an optional bank slip,
 * and parcels them as two strings, a presence flag, then the slip's own fields when one exists.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RenegotiationIntentionResponse(
    @SerializedName("status") private val status: String,
    @SerializedName("message") private val message: String,
    @SerializedName("bank_slip") private val bankSlip: BankSlip?
) : Parcelable {
    
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0)
            null
        else
            BankSlip.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // Writing 0 or 1 before the slip lets the constructor tell a missing slip from one that
        // follows; a response without a slip ends after the two strings and a 0.
        if (bankSlip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankSlip.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenegotiationIntentionResponse> {
        override fun createFromParcel(parcel: Parcel): RenegotiationIntentionResponse {
            return RenegotiationIntentionResponse(parcel)
        }

        override fun newArray(size: Int): Array<RenegotiationIntentionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
