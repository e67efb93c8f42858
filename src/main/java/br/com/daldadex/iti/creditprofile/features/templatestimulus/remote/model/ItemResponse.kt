/*
 * Gson model of a section item: an IconHolder parsed from its token, and the item's text.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.IconHolder
import com.google.gson.annotations.SerializedName

data class ItemResponse(
    @SerializedName("icon") val icon: IconHolder,
    @SerializedName("content") val content: String
)
