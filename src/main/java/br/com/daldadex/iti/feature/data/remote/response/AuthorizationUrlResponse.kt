/*
 * Holds the reply that Gson maps from JSON: the authorization URL (key authorizationUrl), consent
 * id, state, an animation flag and domain strings.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class AuthorizationUrlResponse(
    @SerializedName("authorizationUrl")
    val url: String,
    @SerializedName("consentId")
    val consentId: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("showAnimation")
    val showAnimation: Boolean,
    @SerializedName("domainData")
    val domainData: List<String>
)
