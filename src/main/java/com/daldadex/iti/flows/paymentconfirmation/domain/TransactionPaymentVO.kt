/*
 * Bundles what payment confirmation needs into one Parcelable: the transaction, the payment
 * methods, card and account toggles, warning texts, card limits and a card status. writeToParcel
 * writes each field in declaration order, and createFromParcel reads them back in that same order.
 * TransactionInfoVO and LimitsVO are nested by calling their own write and create methods on the
 * same parcel, not written as separate parcelables. A change to either order must be made in the
 * other as well.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

data class TransactionPaymentVO(
    val transactionInfo: TransactionInfoVO,
    val paymentMethods: List<PaymentMethodVO>,
    val paymentOrderId: String?,
    val toggleBlockPaymentWithCard: Boolean,
    val blockPaymentBankAccount: Boolean,
    val warningMessage: String?,
    val toggleOnlyItiCard: Boolean,
    val addCreditCardButtonState: String?,
    val transactionLimitCards: LimitsVO,
    val statusCard: Double?,
    val paymentMethodWarningDescription: String,
    val warningMessagePaymentConfirmation: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransactionPaymentVO> {
        override fun createFromParcel(parcel: Parcel): TransactionPaymentVO {
            return TransactionPaymentVO(
                TransactionInfoVO.createFromParcel(parcel),
                mutableListOf<PaymentMethodVO>().also { list ->
                    repeat(parcel.readInt()) {
                        // The size written ahead of the list sets how many entries are read back.
                        // This class's class loader is passed so the PaymentMethodVO type can be
                        // resolved.
                        list += parcel.readParcelable<PaymentMethodVO>(TransactionPaymentVO::class.java.classLoader)!!
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                LimitsVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionPaymentVO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transactionInfo.writeToParcel(parcel, flags)
        parcel.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(paymentOrderId)
        // Booleans are written as ints, 1 for true and 0 for false, and any non-zero int reads
        // back as true.
        parcel.writeInt(if (toggleBlockPaymentWithCard) 1 else 0)
        parcel.writeInt(if (blockPaymentBankAccount) 1 else 0)
        parcel.writeString(warningMessage)
        parcel.writeInt(if (toggleOnlyItiCard) 1 else 0)
        parcel.writeString(addCreditCardButtonState)
        transactionLimitCards.writeToParcel(parcel, flags)
        // Uses the same 1/0 presence flag as for a nullable double: null writes just 0, while 2.0
        // writes 1 then 2.0.
        statusCard?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(paymentMethodWarningDescription)
        parcel.writeString(warningMessagePaymentConfirmation)
    }

    override fun describeContents(): Int {
        return 0
    }
}
