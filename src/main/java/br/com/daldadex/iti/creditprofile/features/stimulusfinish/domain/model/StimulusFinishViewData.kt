/*
 * Carries the content for a finish screen: title and subtitle, screen and section tags, a card
 * with level, picture and messages, a primary and a secondary button, and a list of extra buttons.
 * Gson fills it from JSON using the keys given in each @SerializedName.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.domain.model

import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.ButtonListResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and Gson keeps these
 * defaults for keys missing from the JSON. Several property names differ from their keys
 * ("description" becomes subtitle, "level" becomes levelCard), so a property can be renamed
 * freely, but editing a key string changes what gets parsed.
 */
data class StimulusFinishViewData(
    @SerializedName("actionType") val actionType: String = emptyString(),
    @SerializedName("link") val link: String? = emptyString(),
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("description") val subtitle: String = emptyString(),
    @SerializedName("screenTag") val screenTag: String = emptyString(),
    @SerializedName("sectionTag") val sectionTag: String = emptyString(),
    @SerializedName("containerType") val containerType: String = emptyString(),
    @SerializedName("level") val levelCard: Int = 1,
    @SerializedName("titleCard") val titleCard: String = emptyString(),
    @SerializedName("pictuteType") val pictureTypeCard: String = emptyString(),
    @SerializedName("picture") val pictureCard: String = emptyString(),
    @SerializedName("message") val messageCard: String = emptyString(),
    @SerializedName("footerMessage") val footerMessageCard: String = emptyString(),
    @SerializedName("textPrimary") val textPrimaryButton: String = emptyString(),
    @SerializedName("hasIconPrimary") val hasIconPrimaryButton: Boolean = true,
    @SerializedName("linkPrimary") val linkPrimaryButton: String = emptyString(),
    @SerializedName("tagPrimary") val tagPrimaryButton: String? = emptyString(),
    @SerializedName("textSecondary") val textSecondaryButton: String = emptyString(),
    @SerializedName("hasIconSecondary") val hasIconSecondaryButton: Boolean = true,
    @SerializedName("linkSecondary") val linkSecondaryButton: String = emptyString(),
    @SerializedName("tagSecondary") val tagSecondaryButton: String? = emptyString(),
    @SerializedName("buttons") val buttons: List<ButtonListResponse> = listOf(),
)
