/*
 * Holds the payment confirmation data that Gson fills from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. A Parcel stores no field names, so writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. Each nullable Boolean and the
 * Double is preceded by an int flag: 0 for null, 1 for a present value. The payment method list is
 * written as its count followed by each element.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.limits.LimitsData
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionInfoDTO

data class TransactionPaymentResponse(
        @SerializedName("transaction")
        val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),
        @SerializedName("payment_methods")
        val paymentMethods: List<PaymentMethodVO> = listOf(),
        @SerializedName("payment_order_id")
        val paymentOrderId: String? = null,
        @SerializedName("block_payment_with_card")
        val toggleBlockPaymentCard: Boolean? = null,
        @SerializedName("only_iti_card_allowed")
        val toggleOnlyItiCard: Boolean? = null,
        @SerializedName("add_credit_card_button_state")
        val addCreditCardButtonState: String? = null,
        @SerializedName("block_payment_with_bank_account")
        val blockPaymentBankAccount: Boolean? = false,
        @SerializedName("payment_method_card_warning_message")
        val warningMessage: String? = null,
        @SerializedName("transaction_limit_with_cards")
        val transactionLimitCards: LimitsData? = null,
        @SerializedName("status_card")
        val statusCard: Double? = null,
        @SerializedName("payment_method_warning_description")
        val paymentMethodWarningDescription: String? = null,
        @SerializedName("warning_message_text_payment_confirmation")
        val warningMessagePaymentConfirmation: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested transaction info writes itself first, so createFromParcel reads it first
        // through TransactionInfoDTO.CREATOR.
        transactionInfo.writeToParcel(parcel, flags)
        // The count tells the reader how many readParcelable calls to make; an empty list writes
        // only 0.
        parcel.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(paymentOrderId)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if(toggleBlockPaymentCard == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(toggleBlockPaymentCard) 1 else 0)
        }
        if (toggleOnlyItiCard == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(toggleOnlyItiCard) 1 else 0)
        }
        parcel.writeString(addCreditCardButtonState)
        // This field defaults to false but is still nullable, so it uses the same flag encoding as
        // the other Booleans.
        if (blockPaymentBankAccount == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(blockPaymentBankAccount) 1 else 0)
        }
        parcel.writeString(warningMessage)
        // writeParcelable records a null value itself, so this field needs no separate flag.
        parcel.writeParcelable(transactionLimitCards, flags)
        if (statusCard == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, 2.0 writes 1 and then the double; the reader calls readDouble only
            // after it sees that 1.
            parcel.writeDouble(statusCard)
        }
        parcel.writeString(paymentMethodWarningDescription)
        parcel.writeString(warningMessagePaymentConfirmation)
    }

    /**
     * Returning 0 declares that the flattened content holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<TransactionPaymentResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TransactionPaymentResponse {
            // Each read below mirrors a write in writeToParcel; changing the order on one side
            // shifts every later field.
            val transactionInfo =  TransactionInfoDTO.CREATOR.createFromParcel(parcel)

            val paymentMethodListSize = parcel.readInt()
            val paymentMethodList = mutableListOf<PaymentMethodVO?>()

            for(index in 0 until paymentMethodListSize){
                // Each element is read with this class's class loader, once per counted entry.
                paymentMethodList.add(parcel.readParcelable(TransactionPaymentResponse::class.java.classLoader))
            }

            val paymentOrderId = parcel.readString()

            // A 0 flag means the value int was never written, so the second readInt is skipped;
            // reading it anyway would misalign every later field.
            val toggleBlockPaymentCard: Boolean? =
                if (parcel.readInt() == 0) { null }
                else { parcel.readInt() != 0 }

            val toggleOnlyItiCard: Boolean? =
                if (parcel.readInt() == 0) { null }
                else { parcel.readInt() != 0 }

            val addCreditCardButtonState = parcel.readString()

            val blockPaymentBankAccount: Boolean? =
                if (parcel.readInt() == 0) { null }
                else { parcel.readInt() != 0 }

            val warningMessage =  parcel.readString()
            val transactionLimitCards =  parcel.readParcelable<LimitsData>(TransactionPaymentResponse::class.java.classLoader)

            val statusCard: Double? =
                if (parcel.readInt() == 0) { null }
                else { parcel.readDouble() }

            val paymentMethodWarningDescription =  parcel.readString()
            val warningMessagePaymentConfirmation =  parcel.readString()

            // The unchecked cast only changes the static type to List<PaymentMethodVO>; because of
            // type erasure, the elements are not checked.
            return TransactionPaymentResponse(
                transactionInfo,
                paymentMethodList as List<PaymentMethodVO>,
                paymentOrderId,
                toggleBlockPaymentCard,
                toggleOnlyItiCard,
                addCreditCardButtonState,
                blockPaymentBankAccount,
                warningMessage,
                transactionLimitCards,
                statusCard,
                paymentMethodWarningDescription,
                warningMessagePaymentConfirmation
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for use by the Parcelable
         * framework.
         */
        override fun newArray(size: Int): Array<TransactionPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

}
