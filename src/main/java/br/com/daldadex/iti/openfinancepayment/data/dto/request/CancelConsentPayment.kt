/*
 * Request body with a nullable consentId, which Gson serializes under that key.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.request

import com.google.gson.annotations.SerializedName

data class CancelConsentPayment (
    @SerializedName("consentId")
    val consentId: String?
)
