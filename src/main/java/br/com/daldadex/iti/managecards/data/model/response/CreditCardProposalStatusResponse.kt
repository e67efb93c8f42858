/*
 * Decodes the proposal status body and maps it to CreditCardProposalStatusBO through
 * CreditCardProposalMapper.
 */
package br.com.daldadex.iti.managecards.data.model.response

import br.com.daldadex.iti.managecards.data.model.mappers.CreditCardProposalMapper
import br.com.daldadex.iti.managecards.domain.model.CreditCardProposalStatusBO
import com.google.gson.annotations.SerializedName

/** The user's credit card proposal as the server sends it. */
data class CreditCardProposalStatusResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("limit")
    val limit: Double? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("additional_info")
    val additionalInfo: Map<String, Boolean>? = null
)

/**
 * A null status or source reaches the mapper as an empty string, and a missing limit becomes 0.0.
 * additionalInfo is passed to the mapper as it came, null included.
 */
fun CreditCardProposalStatusResponse.toBO() = CreditCardProposalStatusBO(
    proposalStatus = CreditCardProposalMapper.toProposalStatus(status.orEmpty()),
    limit = limit ?: 0.0,
    source = CreditCardProposalMapper.toProposalSource(source.orEmpty()),
    additionalInfo = CreditCardProposalMapper.toAdditionalInfo(additionalInfo)
)
