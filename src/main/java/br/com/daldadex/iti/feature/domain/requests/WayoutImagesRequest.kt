package br.com.daldadex.iti.feature.domain.requests

import com.google.gson.annotations.SerializedName

/** The selfie and document pictures (base64) of an onboarding, sent for its identity check. */
data class WayoutImagesRequest(
    @SerializedName("onboarding_id")
    val onboardingId: String,
    @SerializedName("selfie")
    val selfie: String,
    @SerializedName("documento_frente")
    val frontDocument: String,
    @SerializedName("documento_verso")
    val rearDocument: String,
)
