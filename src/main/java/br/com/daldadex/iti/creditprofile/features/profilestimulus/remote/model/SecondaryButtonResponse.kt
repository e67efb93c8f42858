/*
 * Gson model of a secondary button, shaped like the primary one, with both fields nullable.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class SecondaryButtonResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("tag") val tag: String?
)
