package br.com.daldadex.iti.feature.domain.requests

import com.google.gson.annotations.SerializedName

/** Asks which of the user's data the backend can fill in for the onboarding. */
data class EnrichmentRequest(
    @SerializedName("onboarding_id")
    val onboardingId: String,
)
