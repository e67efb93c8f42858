/*
 * Holds the data for a barcode payment (transaction info, payment methods, toggles, card limits
 * and an optional card status) and moves it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel form one format, so each field must be read back in
 * exactly the order it was written. Nested VOs write themselves and are read back through their
 * own CREATOR. Booleans travel as ints, and nullable strings go through writeString and
 * readString.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeTransactionPaymentVO(
    val transactionInfo: PaymentBarcodeTransactionInfoVO,
    val paymentMethods: List<PaymentBarcodePaymentMethodVO>,
    val paymentOrderId: String?,
    val toggleBlockPaymentCard: Boolean,
    val blockPaymentBankAccount: Boolean,
    val warningMessage: String?,
    val toggleOnlyItiCard: Boolean,
    val addCreditCardButtonEnabled: Boolean,
    val transactionLimitCards: PaymentBarcodeLimitsVO,
    val statusCard: Double?,
    val addCardManagement: Boolean
) : Parcelable {

    /**
     * The order of these writes is the format: adding, removing or reordering a field needs the
     * matching change in createFromParcel, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        transactionInfo.writeToParcel(this, flags)
        // The count comes before the elements so the reader knows how many to read; two methods
        // write 2, followed by each method's own fields.
        writeInt(paymentMethods.size)
        for (paymentMethod in paymentMethods) {
            paymentMethod.writeToParcel(this, flags)
        }
        writeString(paymentOrderId)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt((if (toggleBlockPaymentCard) 1 else 0))
        writeInt((if (blockPaymentBankAccount) 1 else 0))
        writeString(warningMessage)
        writeInt((if (toggleOnlyItiCard) 1 else 0))
        writeInt((if (addCreditCardButtonEnabled) 1 else 0))
        transactionLimitCards.writeToParcel(this, flags)
        // Nullable double: presence flag followed by the value
        val card = statusCard
        // For example, null writes only 0, while 2.5 writes 1 and then 2.5, so the reader must
        // check the flag before reading a double.
        if (card == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(card)
        }
        writeInt((if (addCardManagement) 1 else 0))
    }

    override fun describeContents() = 0

    /**
     * Rebuilds the VO by reading the fields in the same sequence that writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodeTransactionPaymentVO> {
        override fun createFromParcel(parcel: Parcel): br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodeTransactionPaymentVO =
            br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodeTransactionPaymentVO(
                PaymentBarcodeTransactionInfoVO.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    ArrayList<br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodePaymentMethodVO>(size).apply {
                        var index = 0
                        // The loop reads exactly size entries, so a count of 0 gives an empty
                        // list.
                        while (index != size) {
                            add(PaymentBarcodePaymentMethodVO.CREATOR.createFromParcel(parcel))
                            index++
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                PaymentBarcodeLimitsVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodeTransactionPaymentVO?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodeTransactionPaymentVO> =
            Creator()
    }
}
