/*
 * Holds the action content block of a credit profile reply, which Gson fills from the JSON keys
 * named in each SerializedName.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so code outside the class can't read them; only the generated
 * equals, hashCode and toString use them.
 */
data class ActionContentResponse(
    @SerializedName("name") private val name: String,
    @SerializedName("title") private val title: String,
    @SerializedName("description") private val description: String,
    @SerializedName("imageToken") private val imageToken: String,
    @SerializedName("screenTag") private val screenTag: String,
    @SerializedName("primaryButton") private val primaryButton: PrimaryButtonResponse,
    @SerializedName("secondaryButton") private val secondaryButton: SecondaryButtonResponse,
    @SerializedName("toggles") private val toggles: TogglesResponse,
)
