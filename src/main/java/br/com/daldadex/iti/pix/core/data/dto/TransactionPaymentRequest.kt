/*
 * Bundles a transaction with a payer, an optional destination holder and a flag for validating
 * payment methods. Gson serializes it under snake_case keys, and parcelling nests each child's own
 * parcel layout inline. Children are written and read through their writeToParcel and CREATOR in
 * one fixed sequence, so reordering either side breaks every later read.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class  TransactionPaymentRequest (

        @SerializedName("transaction")
        private val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),

        @SerializedName("payment_holder")
        private val paymentHolder: DestinationHolderDTO = DestinationHolderDTO(),

        @SerializedName("destination_holder")
        private val destinationHolderDTO: DestinationHolderDTO? = DestinationHolderDTO(),

        @SerializedName("validate_payments_methods")
        private val validatePaymentMethods: Boolean = true

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Child objects write straight into this parcel with no length prefix, so their layouts
        // sit back to back.
        transactionInfo.writeToParcel(out, flags)
        paymentHolder.writeToParcel(out, flags)
        // Presence flag followed by the holder
        if (destinationHolderDTO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            destinationHolderDTO.writeToParcel(out, flags)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (validatePaymentMethods) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TransactionPaymentRequest> {

        override fun createFromParcel(parcel: Parcel): TransactionPaymentRequest {
            // Any nonzero int read back for validatePaymentMethods counts as true.
            return TransactionPaymentRequest(
                    transactionInfo = TransactionInfoDTO.CREATOR.createFromParcel(parcel),
                    paymentHolder = DestinationHolderDTO.CREATOR.createFromParcel(parcel),
                    destinationHolderDTO = if (parcel.readInt() == 0) {
                        null
                    } else {
                        DestinationHolderDTO.CREATOR.createFromParcel(parcel)
                    },
                    validatePaymentMethods = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransactionPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
