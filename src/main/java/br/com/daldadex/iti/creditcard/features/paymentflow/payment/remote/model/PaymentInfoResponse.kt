/*
 * Gson model of an invoice's payment info, with status, closing date, balances, minimums,
 * scenarios and payment options.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Most amounts come twice, as a Double for arithmetic and as a preformatted String for display,
 * such as currentBalance with currentBalanceFormat. Only paidAmountBeforeDueDate and the
 * minimumLimited pair are declared nullable, but Gson fills fields by reflection, so a missing key
 * can still leave a non-null reference field such as closingDate null.
 */
data class PaymentInfoResponse(
    @SerializedName("status") val status: InvoiceStatus,
    @SerializedName("closingDate") val closingDate: String,
    @SerializedName("currentBalance") val currentBalance: Double,
    @SerializedName("currentBalanceFormat") val currentBalanceFormat: String,
    @SerializedName("minimumPayableBalance") val minimumPayableBalance: Double,
    @SerializedName("minimumPayableBalanceFormat") val minimumPayableBalanceFormat: String,
    @SerializedName("paidAmountBeforeDueDate") val paidAmountBeforeDueDate: Double?,
    @SerializedName("needsCompulsory") val needsCompulsory: Boolean,
    @SerializedName("scenarios") val scenarios: List<PaymentScenariosResponse>,
    @SerializedName("paymentOptions") val paymentOptions: List<PaymentOptionsResponse>,
    @SerializedName("customerCurrentBalance") val customerCurrentBalance: Double,
    @SerializedName("minimumLimitedPayableBalance") val minimumLimitedPayableBalance: Double?,
    @SerializedName("minimumLimitedPayableBalanceFormat") val minimumLimitedPayableBalanceFormat: String?,
)
