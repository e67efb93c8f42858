/*
 * Wraps one date string that Gson fills from the "date" key and makes it Parcelable as that single
 * string, so parent models can parcel lists of it.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentAfterSalesDate(
    @SerializedName("date") private val date: String
) : Parcelable {

    /**
     * The !! fails only on a null string, which writeToParcel never writes since date is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentAfterSalesDate> {
        override fun createFromParcel(parcel: Parcel): PaymentAfterSalesDate {
            return PaymentAfterSalesDate(parcel)
        }

        override fun newArray(size: Int): Array<PaymentAfterSalesDate?> {
            return arrayOfNulls(size)
        }
    }
}
