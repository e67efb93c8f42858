/*
 * Wraps a PaymentDTO as a TransferTypeState. Parceling is delegated entirely to the DTO:
 * writeToParcel writes only the DTO's fields, and the Parcel constructor rebuilds the DTO through
 * its CREATOR.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO

data class PhoneRechargeTransferType(
    private val dataPaymentDTO: PaymentDTO
) : TransferTypeState(dataPaymentDTO) {
    constructor(parcel: Parcel) : this(
        PaymentDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dataPaymentDTO.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field Android looks
     * up for Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<PhoneRechargeTransferType> {
        override fun createFromParcel(parcel: Parcel): PhoneRechargeTransferType {
            return PhoneRechargeTransferType(parcel)
        }

        override fun newArray(size: Int): Array<PhoneRechargeTransferType?> {
            return arrayOfNulls(size)
        }
    }
}
