/*
 * Gson model grouping fee lines under a category; the JSON key "details" fills
 * cardFeeDetailResponses, and every field here may be null.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class CardFeesCategoryResponse(
    @SerializedName("category") val category: String?,
    @SerializedName("subTitleText") val subTitleText: String?,
    @SerializedName("hasDividerLine") val hasDividerLine: Boolean?,
    @SerializedName("details") val cardFeeDetailResponses: List<CardFeeDetailResponse>?
)
