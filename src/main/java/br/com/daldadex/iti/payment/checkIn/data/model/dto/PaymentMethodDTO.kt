/*
 * Gson model of one payment method, parcelled by hand.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One way to pay (the iti balance "BANK_ACCOUNT" or a card) and whether it is "AVAILABLE".
 */
data class PaymentMethodDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {

    /**
     * Reads type, then status, in the same order writeToParcel writes them. Changing the order on
     * only one side would swap the two fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR serves as the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethodDTO> {
        override fun createFromParcel(parcel: Parcel) = PaymentMethodDTO(parcel)
        override fun newArray(size: Int): Array<PaymentMethodDTO?> = arrayOfNulls(size)
    }
}
