/*
 * Confirmation request body with nullable code, idToken and state fields, each defaulting to null
 * so any may be left unset.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request

import com.google.gson.annotations.SerializedName

data class CashInConfirmPaymentRequest(
    @SerializedName("code")
    private var code: String? = null,
    @SerializedName("idToken")
    private var idToken: String? = null,
    @SerializedName("state")
    private var state: String? = null
)
