/*
 * Wraps one date string so it can be parsed from JSON and passed in a Parcel. The string is kept
 * exactly as received and is never parsed here.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A due date the customer may choose, as "yyyy-MM-dd".
 */
data class PaymentDate(
    @SerializedName("date") val date: String
) : Parcelable {

    /**
     * A null string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentDate> {
        override fun createFromParcel(parcel: Parcel): PaymentDate = PaymentDate(parcel)

        override fun newArray(size: Int): Array<PaymentDate?> = arrayOfNulls(size)
    }
}
