/*
 * Describes one consent entry for a brand, with its draft and consent ids, creation, expiration
 * and revocation dates kept as strings, a status, and server-written expiry messages.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin emits a no-arg constructor that Gson can use, and any
 * key missing from the JSON stays null instead of failing.
 */
data class ConsentManagement(
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("draftId")
    val draftId: String? = null,
    @SerializedName("consentId")
    val consentId: String? = null,
    @SerializedName("brandId")
    val brandId: String? = null,
    @SerializedName("revokedDate")
    val revokedDate: String? = null,
    @SerializedName("creationDate")
    val creationDate: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("expirationDate")
    val expirationDate: String? = null,
    @SerializedName("isAboutToExpire")
    val isAboutToExpire: Boolean? = null,
    @SerializedName("expirationCountdownMessage")
    val expirationCountdownMessage: String? = null,
    @SerializedName("doesNotExpire")
    val doesNotExpire: Boolean? = null,
    @SerializedName("doesNotExpireMessage")
    val doesNotExpireMessage: String? = null
)
