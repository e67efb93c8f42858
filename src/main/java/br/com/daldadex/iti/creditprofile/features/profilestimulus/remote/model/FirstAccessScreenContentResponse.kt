/*
 * Holds a first-access screen's title, description, image token, screen tag and its primary and
 * secondary buttons, each read by Gson from the JSON key named in its SerializedName.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class FirstAccessScreenContentResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageToken") val imageToken: String,
    @SerializedName("screenTag") val screenTag: String,
    @SerializedName("primaryButton") val primaryButton: PrimaryButtonResponse,
    @SerializedName("secondaryButton") val secondaryButton: SecondaryButtonResponse
)
