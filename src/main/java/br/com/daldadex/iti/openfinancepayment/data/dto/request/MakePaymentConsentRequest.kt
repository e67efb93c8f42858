/*
 * Request body with a nullable consentType, which Gson serializes under that key.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.request

import com.google.gson.annotations.SerializedName

data class MakePaymentConsentRequest(
    @SerializedName("consentType")
    val consentType: String?
)
