/*
 * Error code and message for a cancel-consent result; both default to null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

data class CancelConsentPaymentError(
    val errorCode: String? = null,
    val message: String? = null
)
