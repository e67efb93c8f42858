/*
 * Marks a payment as a TED beneficiary transfer by passing PaymentTransactionType.TED to
 * TransferTypeState, and parcels it as its PaymentDTO alone.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypeBeneficiaryTED(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO, PaymentTransactionType.TED) {

    override fun describeContents() = 0

    /**
     * Writes only the DTO, not the TED type; createFromParcel restores the type by building this
     * class again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypeBeneficiaryTED> {
        override fun createFromParcel(parcel: Parcel): TransferTypeBeneficiaryTED {
            return TransferTypeBeneficiaryTED(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypeBeneficiaryTED?> {
            return arrayOfNulls(size)
        }
    }
}
