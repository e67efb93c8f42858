package br.com.daldadex.iti.multiplecardtracking.data.response

import com.google.gson.annotations.SerializedName

/**
 * The optional alert inside a check-address response; title and icon may be null.
 */
data class AlertAddressResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?
)
