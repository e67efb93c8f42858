/*
 * Gson model of a banner with its position, image string and optional button, each null when the
 * JSON omits it.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class AccreditationBannerResponse(
    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("button")
    val buttonResponse: AccreditationButtonResponse? = null
)
