package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/**
 * The customer's credit card proposal status: which screen to show, the approved limit, where the
 * proposal came from and the flags of the credit profile and analysis screens.
 */
data class ScreenStatusResponse(
    @SerializedName("screen") val screen: String,
    @SerializedName("approvedCreditLimit") val approvedCreditLimit: Double?,
    @SerializedName("proposalSource") val proposalSource: String?,
    @SerializedName("creditProfile") val creditProfile: Map<String, Any?>?,
    @SerializedName("featureToggleResult") val featureToggleResult: Map<String, Any>?,
    @SerializedName("minimumTimeToShowWarningScreen") val minimumTimeToShowWarningScreen: Int?,
    @SerializedName("aiCreditAnalysisEnabled") val aiCreditAnalysisEnabled: Boolean?,
    @SerializedName("action") val action: String?,
    @SerializedName("contractNumber") val contractNumber: String?
)
