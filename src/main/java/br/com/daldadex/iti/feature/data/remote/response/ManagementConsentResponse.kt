package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/** The consents of one origin: the status filters, the status tree with its brands, the brand images. */
data class ManagementConsentResponse(
    @SerializedName("filters")
    val filters: List<StatusFilter> = emptyList(),
    @SerializedName("statuses")
    val statuses: List<ConsentStatusNode>? = null,
    @SerializedName("brandImages")
    val brandImages: List<BrandImage>? = null,
    @SerializedName("hasConsent")
    val hasConsent: Boolean? = null
)
