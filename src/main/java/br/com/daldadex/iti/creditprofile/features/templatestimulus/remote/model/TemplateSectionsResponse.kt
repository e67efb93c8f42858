/*
 * Gson model of one introduction section: its title, spacing, items and an optional footer
 * message.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class TemplateSectionsResponse(
    @SerializedName("title") val title: String,
    @SerializedName("spaceBetween") val spaceBetween: Int,
    @SerializedName("items") val items: List<ItemResponse>,
    @SerializedName("footerMessage") val footerMessage: String?
)
