/*
 * Wraps a PaymentDTO as the P2P variant of TransferTypeState and makes it Parcelable by handing
 * its parcel format entirely to the DTO.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypeQrCodeP2P(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO, PaymentTransactionType.P2P) {
    override fun describeContents() = 0

    /**
     * Only the DTO's fields are written, with no marker for the variant, so the reader must
     * already know to use this CREATOR; createFromParcel rebuilds the P2P type from the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypeQrCodeP2P> {
        override fun createFromParcel(parcel: Parcel): TransferTypeQrCodeP2P {
            return TransferTypeQrCodeP2P(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypeQrCodeP2P?> {
            return arrayOfNulls(size)
        }
    }

}
