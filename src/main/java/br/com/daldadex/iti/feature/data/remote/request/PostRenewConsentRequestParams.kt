/*
 * Gson request body holding a single consentId under the JSON key consentId.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostRenewConsentRequestParams(
    @SerializedName("consentId")
    val consentId: String
)
