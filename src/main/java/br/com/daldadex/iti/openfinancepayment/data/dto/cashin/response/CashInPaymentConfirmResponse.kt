/*
 * The Gson-parsed confirmation of a cash-in payment. Gson can leave these non-null fields null
 * when the JSON lacks them.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.bo.CashInPaymentConfirmBO
import com.google.gson.annotations.SerializedName

data class CashInPaymentConfirmResponse(
    @SerializedName("initPaymentId") val initPaymentId: String,
    @SerializedName("consentId") val consentId: String,
    @SerializedName("endToEndId") val endToEndId: String,
    @SerializedName("status") val status: String,
    @SerializedName("name") val name: String
) {
    /**
     * The arguments are positional, so their order must follow CashInPaymentConfirmBO's
     * constructor.
     */
    fun toBO(): CashInPaymentConfirmBO = CashInPaymentConfirmBO(initPaymentId, consentId, endToEndId, status, name)
}
