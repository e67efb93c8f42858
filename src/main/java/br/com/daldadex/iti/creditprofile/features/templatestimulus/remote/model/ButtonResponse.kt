/*
 * Gson model of the introduction's button: text, icon flag, action and link. The exit action sheet
 * is its only nullable field.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ButtonResponse(
    @SerializedName("text") val text: String,
    @SerializedName("hasIcon") val hasIcon: Boolean,
    @SerializedName("action") val action: String,
    @SerializedName("link") val link: String,
    @SerializedName("exitActionSheet") val exitActionSheet: ExitActionSheetResponse?
)
