/*
 * Groups brand consent lists under a named node; each entry in brands holds one brand's consents.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class ConsentStatusNode(
    @SerializedName("brands")
    val brands: List<BrandConsentGroup>? = null,
    @SerializedName("name")
    val name: String? = null
)
