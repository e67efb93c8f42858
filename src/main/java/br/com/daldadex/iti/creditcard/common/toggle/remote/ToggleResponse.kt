/*
 * Gson model of one toggle returned by the API. The JSON key additionalInformation maps to
 * additionalInfo, and both reasonId and that map may be null.
 */
package br.com.daldadex.iti.creditcard.common.toggle.remote

import com.google.gson.annotations.SerializedName

data class ToggleResponse(
    @SerializedName("id") val id: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("reasonId") val reasonId: String?,
    @SerializedName("additionalInformation") val additionalInfo: Map<String, Any?>?
)
