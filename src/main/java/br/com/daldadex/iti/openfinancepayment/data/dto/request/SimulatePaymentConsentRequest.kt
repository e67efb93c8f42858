/*
 * Request body with a consent id, type and URL, each nullable and serialized under matching keys.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.request

import com.google.gson.annotations.SerializedName

data class SimulatePaymentConsentRequest (
    @SerializedName("consentId")
    val consentId: String?,

    @SerializedName("consentType")
    val consentType: String?,

    @SerializedName("consentUrl")
    val consentUrl: String?
)
