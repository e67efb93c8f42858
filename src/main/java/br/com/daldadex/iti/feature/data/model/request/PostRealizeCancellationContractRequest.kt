/*
 * Gson body for contract cancellation, carrying only the contract id.
 */
package br.com.daldadex.iti.feature.data.model.request

import com.google.gson.annotations.SerializedName

data class PostRealizeCancellationContractRequest(
    @SerializedName("contractId") val contractId: Long
)
