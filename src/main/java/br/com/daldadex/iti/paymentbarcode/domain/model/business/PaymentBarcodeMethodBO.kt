/*
 * Wraps the payment method name in a hand-written Parcelable whose one nullable string field
 * round-trips as is, null included.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.business

import android.os.Parcel
import android.os.Parcelable

/** The payment method of a validated bank slip, by the server's method name. */
data class PaymentBarcodeMethodBO(var method: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * method is a var, so the value written is whatever it holds when the parcel is made.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBarcodeMethodBO> = object : Parcelable.Creator<PaymentBarcodeMethodBO> {
            override fun createFromParcel(parcel: Parcel) = PaymentBarcodeMethodBO(parcel.readString())

            override fun newArray(size: Int): Array<PaymentBarcodeMethodBO?> = arrayOfNulls(size)
        }
    }
}
