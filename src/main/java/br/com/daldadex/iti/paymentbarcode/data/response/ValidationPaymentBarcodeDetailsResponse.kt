/*
 * Gson model of the details of a validated barcode payment, naming the payment method and the
 * total amount.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * The payment date, balance value and card details are nullable, so a reply may leave them out.
 */
data class ValidationPaymentBarcodeDetailsResponse(
    @SerializedName("method")
    val paymentMethodType: String,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("payment_date")
    val paymentDate: String?,
    @SerializedName("balance_value")
    val balanceValue: Double?,
    @SerializedName("credit_card_details")
    val creditCardDetails: CreditCardDetailsResponse?,
)
