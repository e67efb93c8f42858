package br.com.daldadex.iti.feature.domain.requests

import com.google.gson.annotations.SerializedName

/** Asks for the onboarding's screen flow for the user's document. */
data class FlowRequest(
    @SerializedName("document")
    val document: String,
)
