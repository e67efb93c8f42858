/*
 * Marks a payment as a P2P transfer to a contact by passing PaymentTransactionType.P2P to
 * TransferTypeState, and parcels it as its PaymentDTO alone.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypeItiContactP2P(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO, PaymentTransactionType.P2P) {

    override fun describeContents() = 0

    /**
     * Writes only the DTO, not the P2P type; createFromParcel restores the type by building this
     * class again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypeItiContactP2P> {
        override fun createFromParcel(parcel: Parcel): TransferTypeItiContactP2P {
            return TransferTypeItiContactP2P(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypeItiContactP2P?> {
            return arrayOfNulls(size)
        }
    }
}
