/*
 * Request body that starts a cash-in payment by combining a CashInPayment and a
 * CashInPaymentBrand; additionalInformation is sent as an empty string unless given.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request

import com.google.gson.annotations.SerializedName

data class CashInInitPaymentRequest(
    @SerializedName("payment")
    private val payment: CashInPayment,
    @SerializedName("brand")
    private val brand: CashInPaymentBrand,
    @SerializedName("additionalInformation")
    private val additionalInfo: String = ""
)
