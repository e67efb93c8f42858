/*
 * Gson-mapped error payload for a consent cancellation; each field stays null when its JSON key is
 * absent.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.response

import com.google.gson.annotations.SerializedName

data class CancelConsentPaymentErrorResponse (
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("message") val message: String?
)
