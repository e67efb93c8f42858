/*
 * Wraps a PaymentDTO as the POS variant of TransferTypeState and makes it Parcelable by handing
 * its parcel format entirely to the DTO.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypeQrCodePOS(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO, PaymentTransactionType.POS) {
    override fun describeContents() = 0

    /**
     * Only the DTO's fields are written, with no marker for the variant, so the reader must
     * already know to use this CREATOR; createFromParcel rebuilds the POS type from the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypeQrCodePOS> {
        override fun createFromParcel(parcel: Parcel): TransferTypeQrCodePOS {
            return TransferTypeQrCodePOS(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypeQrCodePOS?> {
            return arrayOfNulls(size)
        }
    }

}
