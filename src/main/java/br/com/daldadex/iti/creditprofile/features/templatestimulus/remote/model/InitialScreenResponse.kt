/*
 * Gson model of the introduction screen. headerIcon is parsed straight into IconHolderHeader by
 * its SerializedName tokens, and Gson yields null for an unknown token. The buttons key holds a
 * single ButtonResponse, not a list.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.IconHolderHeader
import com.google.gson.annotations.SerializedName

data class InitialScreenResponse(
    @SerializedName("headerIcon") val headerIcon: IconHolderHeader,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: DescriptionResponse,
    @SerializedName("screenTag") val screenTag: String,
    @SerializedName("sections") val sections: List<TemplateSectionsResponse>,
    @SerializedName("buttons") val buttons: ButtonResponse
)
