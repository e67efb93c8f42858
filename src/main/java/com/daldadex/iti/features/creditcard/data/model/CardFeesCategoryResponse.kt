/*
 * Gson model for a fee category with its title, subtitle and divider flag; the JSON key "details"
 * fills cardFeeDetailResponses, and every field is nullable.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class CardFeesCategoryResponse(
    @SerializedName("category")
    val category : String?,
    @SerializedName("subTitleText")
    val subTitleText : String?,
    @SerializedName("hasDividerLine")
    val hasDividerLine: Boolean?,
    @SerializedName("details")
    val cardFeeDetailResponses: List<CardFeeDetailResponse>?
)
