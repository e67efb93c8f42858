/*
 * Holds one private flag, serialized as the JSON field originHub and defaulting to false.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.domain.model

import com.google.gson.annotations.SerializedName

data class StimulusOriginHubDataHolder(
    @SerializedName("originHub")
    private val originHub: Boolean = false
)
