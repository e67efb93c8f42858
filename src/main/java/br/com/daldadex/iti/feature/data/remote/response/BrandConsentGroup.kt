/*
 * Groups one brand's consents with its name, status, id, a count and a flag for consents nearing
 * expiry.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The count field and the hasConsentAboutToExpire flag are primitives, so a missing key reads as 0
 * or false.
 */
data class BrandConsentGroup(
    @SerializedName("brandName")
    val brandName: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("consents")
    val consents: List<ConsentManagement>?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("hasConsentAboutToExpire")
    val hasConsentAboutToExpire: Boolean
)
