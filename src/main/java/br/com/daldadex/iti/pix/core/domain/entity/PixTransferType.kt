/*
 * Passes a PaymentDTO to TransferTypeState as a PIX transaction and adds a mutable schedule-date
 * flag. It parcels as the PaymentDTO's own layout followed by one int for the flag, and CREATOR
 * reads that same sequence back. The flag's int is read correctly only if PaymentDTO reads back
 * exactly what it wrote.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class PixTransferType(
    private val dataPaymentDTO: PaymentDTO,
    var isScheduleDate: Boolean = false
) : TransferTypeState(dataPaymentDTO, PaymentTransactionType.PIX) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixTransferType> =
            object : Parcelable.Creator<PixTransferType> {
                override fun createFromParcel(parcel: Parcel): PixTransferType {
                    return PixTransferType(
                        parcel.run {
                            PaymentDTO.CREATOR.createFromParcel(this)
                        }, parcel.run {
                            // Any non-zero int becomes true, but writeToParcel only ever writes 1
                            // or 0.
                            readInt() != 0
                        })
                }

                override fun newArray(size: Int): Array<PixTransferType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The DTO must be written first, because createFromParcel reads it before the flag.
        dataPaymentDTO.writeToParcel(parcel, flags)
        parcel.writeInt(if (isScheduleDate) 1 else 0)
    }
}
