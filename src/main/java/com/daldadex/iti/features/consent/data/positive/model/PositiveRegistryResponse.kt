/*
 * Reads the JSON isAuthorized into isRegistered; it is null when the key is absent.
 */
package com.daldadex.iti.features.consent.data.positive.model

import com.google.gson.annotations.SerializedName

data class PositiveRegistryResponse(
    @SerializedName("isAuthorized")
    val isRegistered: Boolean?
)
