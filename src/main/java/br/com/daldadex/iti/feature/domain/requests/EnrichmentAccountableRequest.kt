package br.com.daldadex.iti.feature.domain.requests

import com.google.gson.annotations.SerializedName

/** Asks which data of the minor's parent (accountable) the backend can fill in by the parent's CPF. */
data class EnrichmentAccountableRequest(
    @SerializedName("onboarding_id")
    val onboardingId: String,
    @SerializedName("accountable_document")
    val document: String,
)
