/*
 * Carries a barcode payment, made up of its transaction info, the payment methods offered, and the
 * flags and limits that govern card and bank-account payment. Gson fills it from JSON, and it is
 * passed on through Parcels. writeToParcel and createFromParcel walk the same sequence. They nest
 * the info DTO, each method VO and the limits DTO by calling those types' own parcel code in place
 * on the same Parcel. A new field must go at the same position in both methods, or every later
 * read shifts.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodePaymentMethodVO

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeTransactionPaymentDTO(
    @SerializedName("transaction")
    val paymentBarcodeTransactionInfo: PaymentBarcodeTransactionInfoDTO = PaymentBarcodeTransactionInfoDTO(),
    @SerializedName("payment_methods")
    val paymentBarcodePaymentMethods: List<PaymentBarcodePaymentMethodVO> = emptyList(),
    @SerializedName("payment_order_id")
    val paymentOrderId: String? = null,
    @SerializedName("block_payment_with_card")
    val toggleBlockPaymentCard: Boolean? = null,
    @SerializedName("only_iti_card_allowed")
    val toggleOnlyItiCard: Boolean? = null,
    @SerializedName("add_credit_card_button_enabled")
    val addCreditCardButtonEnabled: Boolean = false,
    @SerializedName("block_payment_with_bank_account")
    val blockPaymentBankAccount: Boolean? = false,
    @SerializedName("payment_method_card_warning_message")
    val warningMessage: String? = null,
    @SerializedName("transaction_limit_with_cards")
    val transactionLimitCards: PaymentBarcodeLimitsDataDTO? = null,
    @SerializedName("status_card")
    val statusCard: Double? = null,
    @SerializedName("add_card_management")
    val addCardManagement: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            paymentBarcodeTransactionInfo.writeToParcel(parcel, flags)
            // The count goes first so the reader knows how many method entries follow; an empty
            // list writes only 0.
            writeInt(paymentBarcodePaymentMethods.size)
            paymentBarcodePaymentMethods.forEach { it.writeToParcel(parcel, flags) }

            writeString(paymentOrderId)
            // Nullable values are written as a presence flag followed by the value
            if (toggleBlockPaymentCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A present Boolean takes two ints, the flag 1 and then 1 for true or 0 for false;
                // for example, true writes 1,1 and null writes only 0.
                writeInt(if (toggleBlockPaymentCard) 1 else 0)
            }
            if (toggleOnlyItiCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (toggleOnlyItiCard) 1 else 0)
            }
            // A non-null Boolean skips the presence flag and writes a single int.
            writeInt(if (addCreditCardButtonEnabled) 1 else 0)
            if (blockPaymentBankAccount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (blockPaymentBankAccount) 1 else 0)
            }
            writeString(warningMessage)
            if (transactionLimitCards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The limits DTO writes its own fields inline after the flag instead of being
                // wrapped by writeParcelable, so the reader must call its creator directly at this
                // position.
                transactionLimitCards.writeToParcel(parcel, flags)
            }
            if (statusCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(statusCard)
            }
            writeInt(if (addCardManagement) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeTransactionPaymentDTO> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeTransactionPaymentDTO = with(parcel) {
            PaymentBarcodeTransactionPaymentDTO(
                PaymentBarcodeTransactionInfoDTO.CREATOR.createFromParcel(parcel),
                mutableListOf<PaymentBarcodePaymentMethodVO>().apply {
                    // readInt runs once to get the count, then each pass reads one method VO from
                    // the current position.
                    repeat(times = readInt()) {
                        add(
                            PaymentBarcodePaymentMethodVO.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readInt() != 0,
                readInt() != 0,
                if (readInt() == 0) null else readInt() != 0,
                readString(),
                if (readInt() == 0) null else parcelableCreator<PaymentBarcodeLimitsDataDTO>().createFromParcel(parcel),
                if (readInt() == 0) null else readDouble(),
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PaymentBarcodeTransactionPaymentDTO?> = arrayOfNulls(size)
    }
}
