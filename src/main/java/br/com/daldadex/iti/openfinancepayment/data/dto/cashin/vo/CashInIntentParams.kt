package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInConfirmPaymentRequest

/**
 * What the cash-in screen was opened with: the bank's answer (code, idToken, state) when it comes
 * back from the payment's authorization, else a new cash-in.
 */
data class CashInIntentParams(
    val isCashInPayment: Boolean = false,
    val code: String? = null,
    val idToken: String? = null,
    val state: String? = null
) {
    fun buildConfirmRequest(): CashInConfirmPaymentRequest = CashInConfirmPaymentRequest(code, idToken, state)
}
