package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/** One consent draft as the drafts service gives it back. */
data class DraftConsentResponse(
    @SerializedName("brandId")
    val brandId: String,
    @SerializedName("draftId")
    val draftId: String,
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("consentId")
    val consentId: String?
)
