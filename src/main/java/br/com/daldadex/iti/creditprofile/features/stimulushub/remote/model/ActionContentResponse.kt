/*
 * Gson model of an action's content: its texts, image token, screen tag, two buttons and toggles.
 * Because no parameter has a default, Gson fills the fields by reflection, so a key missing from
 * the JSON leaves null in a non-null field.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import com.google.gson.annotations.SerializedName

data class ActionContentResponse(
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("featureTitle") val featureTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageToken") val imageToken: String,
    @SerializedName("screenTag") val screenTag: String,
    @SerializedName("primaryButton") val primaryButton: PrimaryButtonResponse,
    @SerializedName("secondaryButton") val secondaryButton: SecondaryButtonResponse,
    @SerializedName("toggles") val toggles: TogglesResponse
)
