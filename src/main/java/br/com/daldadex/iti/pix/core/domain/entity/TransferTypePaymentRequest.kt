/*
 * Wraps a payment request's PaymentDTO through the TransferTypeState constructor that takes no
 * transaction type, and parcels it as that DTO alone.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypePaymentRequest(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO) {

    override fun describeContents() = 0

    /**
     * Only the DTO is written; createFromParcel rebuilds the same wrapper around it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): TransferTypePaymentRequest {
            return TransferTypePaymentRequest(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
