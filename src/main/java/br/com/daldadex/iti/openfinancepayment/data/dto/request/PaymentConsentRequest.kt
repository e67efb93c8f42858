/*
 * Request body pairing a consent id with a resume code and redirect info, each nullable.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.request

import com.google.gson.annotations.SerializedName

data class PaymentConsentRequest(
    @SerializedName("consentId")
    val consentId: String?,

    @SerializedName("resumeCode")
    val resumeCode: String?,

    @SerializedName("redirectInfo")
    val redirectInfo: String?
)
