/*
 * Pairs a brand id with an image value; both stay null when absent.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class BrandImage(
    @SerializedName("brandId")
    val brandId: String? = null,
    @SerializedName("value")
    val value: String? = null
)
