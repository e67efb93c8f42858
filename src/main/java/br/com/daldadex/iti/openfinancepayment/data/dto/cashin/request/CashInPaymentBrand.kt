/*
 * Brand object nested in the start-payment request, serialized as JSON fields externalId and name.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request

import com.google.gson.annotations.SerializedName

data class CashInPaymentBrand(
    @SerializedName("externalId")
    private val externalId: String,
    @SerializedName("name")
    private val name: String
)
