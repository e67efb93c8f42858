/*
 * Gson model of how a stimulus starts: an action type, plus a link and an initial screen that may
 * each be null.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class InitializeResponse(
    @SerializedName("actionType") val actionType: String,
    @SerializedName("link") val link: String?,
    @SerializedName("initialScreen") val initialScreen: InitialScreenResponse?
)
