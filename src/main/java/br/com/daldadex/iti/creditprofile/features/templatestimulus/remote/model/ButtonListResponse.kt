/*
 * Gson model of one button in the success screen's list: an optional text, an icon flag, an
 * action, a link and a tag.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ButtonListResponse(
    @SerializedName("text") val text: String?,
    @SerializedName("hasIcon") val hasIcon: Boolean,
    @SerializedName("action") val action: String,
    @SerializedName("link") val link: String,
    @SerializedName("tag") val tag: String
)
