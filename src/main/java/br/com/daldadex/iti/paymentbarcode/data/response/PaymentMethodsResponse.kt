/*
 * Gson model of the payment-methods reply: the transaction summary, the available methods, the
 * order id, and the flags, limits and messages that govern card and bank-account payment. Every
 * parameter has a default, so keys missing from the JSON keep those defaults.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * toggleBlockPaymentCard and toggleOnlyItiCard default to null, so a missing key stays distinct
 * from false. blockPaymentBankAccount, addCreditCardButtonEnabled and addCardManagement fall back
 * to false instead.
 */
data class PaymentMethodsResponse(
    @SerializedName("transaction")
    val paymentBarcodeTransactionInfo: PaymentBarcodeTransactionInfoResponse = PaymentBarcodeTransactionInfoResponse(),
    @SerializedName("payment_methods")
    val paymentBarcodePaymentMethods: List<PaymentBarcodePaymentMethodDetailsResponse> = emptyList(),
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
    val transactionLimitCards: PaymentBarcodeLimitsDataResponse? = null,
    @SerializedName("status_card")
    val statusCard: Double? = null,
    @SerializedName("add_card_management")
    val addCardManagement: Boolean = false,
    @SerializedName("tag_analytics_pagename")
    val tagAnalyticsPageName: String? = null,
)
