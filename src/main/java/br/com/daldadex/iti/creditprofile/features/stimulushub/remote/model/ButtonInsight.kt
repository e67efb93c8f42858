/*
 * Gson model of an insight button, where name and title may be null but toggles is declared
 * non-null.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import com.google.gson.annotations.SerializedName

data class ButtonInsight(
        @SerializedName("name") val name: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("toggles") val toggles: TogglesResponse
)
