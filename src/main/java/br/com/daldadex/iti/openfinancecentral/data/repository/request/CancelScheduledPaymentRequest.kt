/*
 * Holds a nullable endToEndId that Gson serializes under key endToEndId.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.request

import com.google.gson.annotations.SerializedName

data class CancelScheduledPaymentRequest(
    @SerializedName("endToEndId")
    var endToEndId: String?
)
