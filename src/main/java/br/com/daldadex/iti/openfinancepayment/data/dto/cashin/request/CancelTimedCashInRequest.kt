/*
 * Request body that names, as JSON field initPaymentId, the timed cash-in payment to cancel.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request

import com.google.gson.annotations.SerializedName

data class CancelTimedCashInRequest(
    @SerializedName("initPaymentId")
    private val initPaymentId: String
)
