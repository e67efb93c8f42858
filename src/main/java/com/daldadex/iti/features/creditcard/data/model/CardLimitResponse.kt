/*
 * Gson model of a card's credit limit: approved, available and spent amounts as Double, a flag for
 * showing the limit-increase FAQ, and a nested LimitManagement object.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class CardLimitResponse(
    @SerializedName("limitApproved")
    val limitApproved: Double,
    @SerializedName("limitAvailable")
    val limitAvailable: Double,
    @SerializedName("limitSpent")
    val limitSpent: Double,
    @SerializedName("showIncreasedLimitFAQ")
    val showIncreasedLimitFAQ: Boolean,
    @SerializedName("limitManagement")
    val limitManagement: LimitManagement
)
