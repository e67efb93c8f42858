/*
 * Wraps a split request's ReceiptSuccessVO as a RequestPaymentSentTypeState and parcels it by
 * hand. Only the receipt is written, and the CREATOR rebuilds it with this class's class loader.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestsent

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.sdk.customviews.receipt.ReceiptSuccessVO

data class SplitRequestPaymentSuccess(private val receiptSuccess: ReceiptSuccessVO) :
    RequestPaymentSentTypeState(receiptSuccess) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(receiptSuccess, flags)
    }

    class Creator : Parcelable.Creator<SplitRequestPaymentSuccess> {

        override fun createFromParcel(
            parcel: Parcel
        ): SplitRequestPaymentSuccess {
            // The !! throws if the parcel holds null where the receipt should be.
            return SplitRequestPaymentSuccess(
                parcel.readParcelable(SplitRequestPaymentSuccess::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SplitRequestPaymentSuccess?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SplitRequestPaymentSuccess> = Creator()
    }
}
