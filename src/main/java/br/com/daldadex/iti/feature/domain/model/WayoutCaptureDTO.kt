package br.com.daldadex.iti.feature.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The selfie and document pictures (base64) sent for the identity check of an onboarding.
 */
data class WayoutCaptureDTO(
    @SerializedName("onboarding_id")
    val onboardingId: String = "",
    @SerializedName("selfie")
    val selfImageFile: String = "",
    @SerializedName("documento_frente")
    val docImageFrontFile: String = "",
    @SerializedName("documento_verso")
    val docImageBackFile: String = "",
    val onboardPassword: String = ""
)
