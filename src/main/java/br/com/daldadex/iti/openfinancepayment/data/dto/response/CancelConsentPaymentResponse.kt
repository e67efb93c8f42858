/*
 * Gson-mapped reply to a consent cancellation, with nullable fields, which toBO turns into the
 * domain CancelConsentPaymentBO.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.response

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.CancelConsentPaymentBO
import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.CancelConsentPaymentError

import com.google.gson.annotations.SerializedName

data class CancelConsentPaymentResponse (
    @SerializedName("status") val status: String?,
    @SerializedName("resumeCode") val resumeCode: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?,
    @SerializedName("error") val error: CancelConsentPaymentErrorResponse?
){

    /**
     * The nested error is built even when error is null, so callers get a
     * CancelConsentPaymentError with null errorCode and message rather than a null error.
     */
    fun toBO() = CancelConsentPaymentBO(
        status = status,
        resumeCode = resumeCode,
        redirectUrl = redirectUrl,
        cancelConsentPaymentError = CancelConsentPaymentError(
            errorCode = error?.errorCode,
            message = error?.message
        )
    )

}
