/*
 * Wraps one sent request's ReceiptSuccessVO as a RequestPaymentSentTypeState and parcels it by
 * hand. writeToParcel writes only the receipt, and the CREATOR reads it back with this class's
 * class loader.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestsent

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.sdk.customviews.receipt.ReceiptSuccessVO

data class RequestPaymentSuccess(private val receiptSuccess: ReceiptSuccessVO) :
    RequestPaymentSentTypeState(receiptSuccess) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(receiptSuccess, flags)
    }

    class Creator : Parcelable.Creator<RequestPaymentSuccess> {

        override fun createFromParcel(
            parcel: Parcel
        ): RequestPaymentSuccess {
            // The !! throws if the parcel holds null where the receipt should be.
            return RequestPaymentSuccess(
                parcel.readParcelable(RequestPaymentSuccess::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<RequestPaymentSuccess?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequestPaymentSuccess> = Creator()
    }
}
