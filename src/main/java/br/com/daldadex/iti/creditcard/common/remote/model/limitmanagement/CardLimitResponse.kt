/*
 * Gson model of a card limit response with approved, available and spent amounts, a flag for
 * showing the increased-limit FAQ, and nested limit-management details.
 */
package br.com.daldadex.iti.creditcard.common.remote.model.limitmanagement

import com.google.gson.annotations.SerializedName

data class CardLimitResponse(
    @SerializedName("limitApproved") val limitApproved: Double,
    @SerializedName("limitAvailable") val limitAvailable: Double,
    @SerializedName("limitSpent") val limitSpent: Double,
    @SerializedName("showIncreasedLimitFAQ") val showIncreasedLimitFAQ: Boolean,
    @SerializedName("limitManagement") val limitManagement: LimitManagementResponse
)
