package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/** The drafts of the requested ids. */
data class ListDraftsResponse(
    @SerializedName("draftConsents")
    val draftConsents: List<DraftConsentResponse>
)
