/*
 * One payment option, filled by Gson from JSON and passable between Android components as a
 * Parcel; writeToParcel and the Parcel constructor must keep the same field order, since a Parcel
 * stores no field names.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOptionsResponse(
    @SerializedName("id") val id: PaymentTypes,
    @SerializedName("text") val text: String,
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("statusReason") var statusReason: String,
    @SerializedName("flow") val flow: PaymentFlow?,
    @SerializedName("minimumPayable") val minimumPayable: Double?
) : Parcelable {
    /**
     * Enums come back by name, so valueOf throws on a name that PaymentTypes or PaymentFlow lacks,
     * and a null string fails at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        PaymentTypes.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            PaymentFlow.valueOf(parcel.readString()!!)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeString(text)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(statusReason)
        if (flow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(flow.name)
        }
        if (minimumPayable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minimumPayable)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field by name, and this named companion supplies it.
     */
    companion object CREATOR : Parcelable.Creator<PaymentOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionsResponse {
            return PaymentOptionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
