/*
 * Gson model of the payment methods answer. Two nested types carry the balance limit and the card
 * usage and limit amounts. List and limit fields default to empty values, while the card fields
 * and messages are nullable.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The server's answer on how a payment can be paid: the methods, the balance limit and the card rules.
 */
data class PaymentMethodsResponseDTO(
    @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethodDTO> = emptyList(),
    @SerializedName("transactionLimit") val transactionLimit: TransactionLimitDTO = TransactionLimitDTO(),
    @SerializedName("cardTransactionLimit") val cardTransactionLimit: CardTransactionLimitDTO? = null,
    @SerializedName("minimumPaymentAmount") val minimumPaymentAmount: Double? = null,
    @SerializedName("paymentWithCardIsBlocked") val paymentWithCardIsBlocked: Boolean? = null,
    @SerializedName("underagePaymentWithCardIsBlocked") val underagePaymentWithCardIsBlocked: Boolean? = null,
    @SerializedName("warningMessage") val warningMessage: String? = null,
    @SerializedName("selectedMessage") val selectedMessage: String? = null
) {
    /**
     * balance defaults to 0.0 and the outer transactionLimit to a fresh instance, so a missing key
     * reads as zero rather than null.
     */
    data class TransactionLimitDTO(@SerializedName("balance") val balance: Double = 0.0)

    /**
     * Both amounts are optional, and the whole object may be absent from the response, so absence
     * must be handled at both levels.
     */
    data class CardTransactionLimitDTO(
        @SerializedName("amountTransfersWithCardUse") val amountTransfersWithCardUse: Double? = null,
        @SerializedName("amountTransfersWithCardLimit") val amountTransfersWithCardLimit: Double? = null
    )
}
