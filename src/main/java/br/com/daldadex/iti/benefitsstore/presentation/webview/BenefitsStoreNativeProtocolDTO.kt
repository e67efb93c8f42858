/*
 * Holds the JSON message that page scripts send to the native bridge; every field may be null.
 */
package br.com.daldadex.iti.benefitsstore.presentation.webview

import com.google.gson.annotations.SerializedName

data class BenefitsStoreNativeProtocolDTO(
    @SerializedName("data") val data: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("category") val category: String? = null
)
