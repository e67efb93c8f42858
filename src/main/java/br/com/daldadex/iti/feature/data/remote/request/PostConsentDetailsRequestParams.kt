/*
 * Gson request body pairing a consentId with a source string, both non-null.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostConsentDetailsRequestParams(
    @SerializedName("consentId")
    private val consentId: String,
    @SerializedName("source")
    private val source: String
)
