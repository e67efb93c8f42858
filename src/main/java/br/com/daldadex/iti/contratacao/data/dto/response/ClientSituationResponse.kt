/*
 * Gathers merchant, proposal and store identifiers with their statuses, technology lists and
 * payment details, as Gson reads them from one JSON object.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * enabled_technologies and allowed_technologies are read into two independent lists of
 * Technologies; every property stays null when its key is absent.
 */
data class ClientSituationResponse (

	@SerializedName("enabled_technologies")
	var enabledTechnologies: List<Technologies>? = null,
	@SerializedName("allowed_technologies")
	var allowedTechnologies: List<Technologies>? = null,
	@SerializedName("merchant_id")
	var merchantId: String? = null,
	@SerializedName("merchant_status")
	var merchantStatus: MerchantStatus? = null,
	@SerializedName("proposal_id")
	var proposalId: String? = null,
	@SerializedName("proposal_status")
	var proposalStatus: ProposalStatus? = null,
	@SerializedName("store_id")
	var storeId: String? = null,
	@SerializedName("payment_details")
	var paymentDetails: PaymentDetailsResponse? = null
)
