/*
 * Gson request body for posting an OAuth result; consentId is required, while accessCode, tokenId,
 * state and callbackUrl may each be null.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostOAuthResultRequestParams(
    @SerializedName("accessCode")
    val accessCode: String?,
    @SerializedName("tokenId")
    val tokenId: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("consentId")
    val consentId: String,
    @SerializedName("callbackUrl")
    val callbackUrl: String?
)
