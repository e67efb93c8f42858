/*
 * Holds the payment options for a transaction: the transaction itself, a list of payment methods,
 * an order id, card and bank-account toggles, a warning message, card limits, a card status number
 * and a card-registration block flag, all mapped from JSON via Gson. For parcelling, writeToParcel
 * emits the fields in declaration order and createFromParcel consumes them in that same order.
 * Nested objects are delegated to their own writeToParcel and CREATOR. Each nullable non-string
 * field is preceded by an int flag so that null survives the round trip.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionPaymentResponse(

        @SerializedName("transaction")
        private val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),

        @SerializedName("payment_methods")
        private val paymentMethods: List<PaymentMethodVO> = listOf(),

        @SerializedName("payment_order_id")
        private val paymentOrderId: String? = null,

        @SerializedName("block_payment_with_card")
        private val toggleBlockPaymentCard: Boolean? = null,

        @SerializedName("only_iti_card_allowed")
        private val toggleOnlyItiCard: Boolean? = null,

        @SerializedName("add_credit_card_button_state")
        private val addCreditCardButtonState: String? = null,

        @SerializedName("block_payment_with_bank_account")
        private val blockPaymentBankAccount: Boolean? = false,

        @SerializedName("payment_method_card_warning_message")
        private val warningMessage: String? = null,

        @SerializedName("transaction_limit_with_cards")
        private val transactionLimitCards: LimitsData? = null,

        @SerializedName("status_card")
        private val statusCard: Double? = null,
        @SerializedName("registerCardIsBlocked")
        private val registerCardIsBlocked: Boolean? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        transactionInfo.writeToParcel(out, flags)
        // The list is prefixed with its size so the reader knows how many PaymentMethodVO entries
        // to pull; an empty list writes only 0.
        out.writeInt(paymentMethods.size)
        for (paymentMethod in paymentMethods) {
            paymentMethod.writeToParcel(out, flags)
        }
        out.writeString(paymentOrderId)
        // Nullable values are written as a presence flag followed by the value
        if (toggleBlockPaymentCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nullable Booleans take two ints, a flag and then the value, so null, false and true
            // become 0, 1 0 and 1 1 respectively.
            out.writeInt(if (toggleBlockPaymentCard) 1 else 0)
        }
        if (toggleOnlyItiCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (toggleOnlyItiCard) 1 else 0)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        out.writeString(addCreditCardButtonState)
        if (blockPaymentBankAccount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (blockPaymentBankAccount) 1 else 0)
        }
        out.writeString(warningMessage)
        if (transactionLimitCards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // LimitsData writes its own fields inline after the flag, and they must be read back
            // through LimitsData.CREATOR at the same position.
            transactionLimitCards.writeToParcel(out, flags)
        }
        if (statusCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // statusCard is a Double, so after the flag it takes a writeDouble rather than an int.
            out.writeDouble(statusCard)
        }
        if (registerCardIsBlocked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (registerCardIsBlocked) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionPaymentResponse> {

        override fun createFromParcel(parcel: Parcel): TransactionPaymentResponse {
            // Reads strictly in write order; a misread flag shifts every following field.
            return TransactionPaymentResponse(

                    transactionInfo = TransactionInfoDTO.CREATOR.createFromParcel(parcel),
                    paymentMethods = parcel.readInt().let { size ->
                        MutableList(size) {
                            // MutableList(size) calls the initializer size times in index order,
                            // each call consuming one PaymentMethodVO from the parcel; a size of 0
                            // yields an empty list.
                            PaymentMethodVO.CREATOR.createFromParcel(parcel)
                        }
                    },

                    paymentOrderId = parcel.readString(),
                    toggleBlockPaymentCard = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero value becomes true, matching the 1 or 0 written by
                        // writeToParcel.
                        parcel.readInt() != 0
                    },

                    toggleOnlyItiCard = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    addCreditCardButtonState = parcel.readString(),
                    blockPaymentBankAccount = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    warningMessage = parcel.readString(),
                    transactionLimitCards = if (parcel.readInt() == 0) {
                        null
                    } else {
                        LimitsData.CREATOR.createFromParcel(parcel)
                    },
                    statusCard = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    registerCardIsBlocked = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
            )
        }

        /**
         * Returns an array of nulls of the requested length for Android to fill when unparcelling
         * arrays.
         */
        override fun newArray(size: Int): Array<TransactionPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
