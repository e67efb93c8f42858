/*
 * Marks a payment as a TEF beneficiary transfer by passing PaymentTransactionType.TEF to
 * TransferTypeState, and parcels it as its PaymentDTO alone.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypeBeneficiaryTEF(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO, PaymentTransactionType.TEF) {

    override fun describeContents() = 0

    /**
     * Writes only the DTO, not the TEF type; createFromParcel restores the type by building this
     * class again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypeBeneficiaryTEF> {
        override fun createFromParcel(parcel: Parcel): TransferTypeBeneficiaryTEF {
            return TransferTypeBeneficiaryTEF(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypeBeneficiaryTEF?> {
            return arrayOfNulls(size)
        }
    }
}
