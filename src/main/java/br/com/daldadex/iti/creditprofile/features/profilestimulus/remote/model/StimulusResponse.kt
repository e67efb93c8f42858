/*
 * Gson model of one stimulus: its name, first-access screen content and toggles, each nullable so
 * an absent field reads as null.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class StimulusResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("firstAccessScreenContent") val firstAccessScreenContent: FirstAccessScreenContentResponse?,
    @SerializedName("toggles") val toggles: TogglesResponse?
)
