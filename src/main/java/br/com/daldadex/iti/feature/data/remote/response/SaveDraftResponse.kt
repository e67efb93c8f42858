package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/** The drafts that the drafts service saved, with the ids it gave them. */
data class SaveDraftResponse(
    @SerializedName("draftConsents")
    val draftConsents: List<DraftConsentResponse>
)
