/*
 * Gson model of a generated bank slip with amount, slip text, payment description and due date,
 * all of them nullable.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentBankSlipResponse(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("bankslip")
    val bankSlip: String?,
    @SerializedName("descriptionPayment")
    val descriptionPayment: String?,
    @SerializedName("dueDate")
    val dueDate: String?
)
