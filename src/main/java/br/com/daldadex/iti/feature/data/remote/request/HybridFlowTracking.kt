/*
 * Gson request body for trackHybridFlow: four non-null strings, each serialized under the key
 * named in its SerializedName annotation.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class HybridFlowTracking(
    @SerializedName("consentUrn")
    private val consentUrn: String,
    @SerializedName("uriAuthorizationEndpoint")
    private val uriAuthorizationEndpoint: String,
    @SerializedName("uriCallback")
    private val uriCallback: String,
    @SerializedName("error")
    private val error: String
)
