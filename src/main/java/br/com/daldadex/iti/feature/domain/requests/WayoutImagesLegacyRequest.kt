package br.com.daldadex.iti.feature.domain.requests

import com.google.gson.annotations.SerializedName

/** The identity check's pictures in the legacy person_documents call. */
data class WayoutImagesLegacyRequest(
    @SerializedName("selfie")
    val selfie: String,
    @SerializedName("documento_frente")
    val frontDocument: String,
    @SerializedName("documento_verso")
    val rearDocument: String,
)
