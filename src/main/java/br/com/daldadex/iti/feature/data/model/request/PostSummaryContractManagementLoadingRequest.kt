/*
 * Gson body for the management summary, carrying only the contract id.
 */
package br.com.daldadex.iti.feature.data.model.request

import com.google.gson.annotations.SerializedName

data class PostSummaryContractManagementLoadingRequest(
    @SerializedName("contractId") val contractId: Long
)
