/*
 * Parses the proposal read in complementaryFlowData and copied into ProductProposal. Only
 * proposalPartner is nullable.
 */
package br.com.daldadex.iti.feature.domain.responses

import com.google.gson.annotations.SerializedName

data class ProductProposalDataResponse(
    @SerializedName("id")
    var productId: String,
    @SerializedName("product")
    var productName: String,
    @SerializedName("proposalPartner")
    var proposalPartner: String?
)
