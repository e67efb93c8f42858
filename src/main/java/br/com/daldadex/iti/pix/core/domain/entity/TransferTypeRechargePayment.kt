/*
 * Wraps a PaymentDTO as a TransferTypeState variant that passes no transaction type, so it takes
 * the base default UNKNOW, and parcels through the DTO alone.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class TransferTypeRechargePayment(private val dataPaymentDTO: PaymentDTO) : TransferTypeState(dataPaymentDTO) {
    override fun describeContents() = 0

    /**
     * The parcel holds only the DTO's fields, so this CREATOR must be used to read it back;
     * nothing marks the variant.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransferTypeRechargePayment> {
        override fun createFromParcel(parcel: Parcel): TransferTypeRechargePayment {
            return TransferTypeRechargePayment(PaymentDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TransferTypeRechargePayment?> {
            return arrayOfNulls(size)
        }
    }

}
