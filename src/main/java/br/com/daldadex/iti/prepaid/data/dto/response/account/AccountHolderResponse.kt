package br.com.daldadex.iti.prepaid.data.dto.response.account

import com.google.gson.annotations.SerializedName

/** The customer's account, as the balance request names it. */
data class AccountHolderResponse(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("entity_type") val entityType: String?,
    @SerializedName("show_review") val shouldShowReview: Boolean?
)
